package com.quavetia.eclient.module.player;

import com.quavetia.eclient.event.EventTarget;
import com.quavetia.eclient.event.events.EventSendPacket;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.ClickType;
import net.minecraft.network.play.client.CPacketPlayerTryUseItem;
import net.minecraft.network.play.client.CPacketPlayerTryUseItemOnBlock;
import net.minecraft.network.play.client.CPacketUseEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

public final class ItemSpoof extends Module {

    private static int[] intConstants;
    private static String[] moduleStrings;

    public BlockPos position;
    public EnumFacing placedBlockDirection;
    public EnumHand hand;
    public float facingX;
    public float facingY;
    public float facingZ;
    private boolean send;
    private Entity entity;

    public ItemSpoof() {
        super(ItemSpoof.moduleStrings[ItemSpoof.intConstants[0]], ItemSpoof.moduleStrings[ItemSpoof.intConstants[1]], ItemSpoof.intConstants[0], Category.PLAYER, ItemSpoof.intConstants[1] != 0);
    }

    @EventTarget
    public void sendPacket(final EventSendPacket event) {
        if (isNonZero(event.getPacket() instanceof CPacketPlayerTryUseItemOnBlock ? 1 : 0)) {
            if (isNonZero(this.send ? 1 : 0)) {
                this.send = (ItemSpoof.intConstants[0] != 0);
                return;
            }
            CPacketPlayerTryUseItemOnBlock packet = (CPacketPlayerTryUseItemOnBlock)event.getPacket();
            this.position = packet.func_187023_a();
            this.placedBlockDirection = packet.func_187024_b();
            this.hand = packet.func_187022_c();
            this.facingX = packet.func_187026_d();
            this.facingY = packet.func_187025_e();
            this.facingZ = packet.func_187020_f();
            if (isNotNull(this.position)) {
                event.setCancelled(ItemSpoof.intConstants[1] != 0);
                Minecraft mc = Minecraft.func_71410_x();
                mc.field_71442_b.func_187098_a(mc.field_71439_g.field_71069_bz.field_75152_c, ItemSpoof.intConstants[2], mc.field_71439_g.field_71071_by.field_70461_c, ClickType.SWAP, mc.field_71439_g);
                this.send = (ItemSpoof.intConstants[1] != 0);
                mc.field_71439_g.field_71174_a.func_147297_a(new CPacketPlayerTryUseItemOnBlock(this.position, this.placedBlockDirection, this.hand, this.facingX, this.facingY, this.facingZ));
                mc.field_71442_b.func_187098_a(mc.field_71439_g.field_71069_bz.field_75152_c, ItemSpoof.intConstants[2], mc.field_71439_g.field_71071_by.field_70461_c, ClickType.SWAP, mc.field_71439_g);
            }
        }
        if (isNonZero(event.getPacket() instanceof CPacketPlayerTryUseItem ? 1 : 0)) {
            if (isNonZero(this.send ? 1 : 0)) {
                this.send = (ItemSpoof.intConstants[0] != 0);
                return;
            }
            CPacketPlayerTryUseItem useItemPacket = (CPacketPlayerTryUseItem)event.getPacket();
            this.hand = useItemPacket.func_187028_a();
            if (isNotNull(this.hand)) {
                event.setCancelled(ItemSpoof.intConstants[1] != 0);
                Minecraft mc = Minecraft.func_71410_x();
                mc.field_71442_b.func_187098_a(mc.field_71439_g.field_71069_bz.field_75152_c, ItemSpoof.intConstants[2], mc.field_71439_g.field_71071_by.field_70461_c, ClickType.SWAP, mc.field_71439_g);
                this.send = (ItemSpoof.intConstants[1] != 0);
                mc.field_71439_g.field_71174_a.func_147297_a(new CPacketPlayerTryUseItem(this.hand));
                mc.field_71442_b.func_187098_a(mc.field_71439_g.field_71069_bz.field_75152_c, ItemSpoof.intConstants[2], mc.field_71439_g.field_71071_by.field_70461_c, ClickType.SWAP, mc.field_71439_g);
            }
        }
        if (isNonZero(event.getPacket() instanceof CPacketUseEntity ? 1 : 0)) {
            if (isNonZero(this.send ? 1 : 0)) {
                this.send = (ItemSpoof.intConstants[0] != 0);
                return;
            }
            CPacketUseEntity useEntityPacket = (CPacketUseEntity)event.getPacket();
            if (isSameReference(useEntityPacket.func_149565_c(), CPacketUseEntity.Action.ATTACK)) {
                Minecraft mc = Minecraft.func_71410_x();
                this.entity = useEntityPacket.func_149564_a(mc.field_71441_e);
                if (isNotNull(this.entity)) {
                    event.setCancelled(ItemSpoof.intConstants[1] != 0);
                    mc.field_71442_b.func_187098_a(mc.field_71439_g.field_71069_bz.field_75152_c, ItemSpoof.intConstants[2], mc.field_71439_g.field_71071_by.field_70461_c, ClickType.SWAP, mc.field_71439_g);
                    this.send = (ItemSpoof.intConstants[1] != 0);
                    mc.field_71439_g.field_71174_a.func_147297_a(new CPacketUseEntity(this.entity));
                    mc.field_71442_b.func_187098_a(mc.field_71439_g.field_71069_bz.field_75152_c, ItemSpoof.intConstants[2], mc.field_71439_g.field_71071_by.field_70461_c, ClickType.SWAP, mc.field_71439_g);
                }
            }
        }
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isSameReference(final Object o, final Object o2) {
        return o == o2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static void initStrings() {
        ItemSpoof.moduleStrings = new String[ItemSpoof.intConstants[3]];
        ItemSpoof.moduleStrings[ItemSpoof.intConstants[0]] = decryptDes("", "");
        ItemSpoof.moduleStrings[ItemSpoof.intConstants[1]] = decodeXor("", "");
    }

    private static String decodeXor(String string, String s) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] key = s.toCharArray();
        int j = ItemSpoof.intConstants[0];
        final char[] chars = string.toCharArray();
        final int length = chars.length;
        int i = ItemSpoof.intConstants[0];
        while (isLessThan(i, length)) {
            final char c = chars[i];
            sb.append((char)(c ^ key[j % key.length]));
            "".length();
            ++j;
            ++i;
            "".length();
            if (((0x78 ^ 0x6d ^ (0x5b ^ 0x65)) & (0x3f ^ 0x24 ^ (0x9d ^ 0xad) ^ -" ".length())) != 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), ItemSpoof.intConstants[4]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(ItemSpoof.intConstants[3], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initIntConstants() {
        (ItemSpoof.intConstants = new int[5])[0] = ((0xD4 ^ 0x82) & ~(0x5B ^ 0xD));
        ItemSpoof.intConstants[1] = " ".length();
        ItemSpoof.intConstants[2] = (0x2D ^ 0x24);
        ItemSpoof.intConstants[3] = "  ".length();
        ItemSpoof.intConstants[4] = (0xB2 ^ 0xBA);
    }

    static {
        initIntConstants();
        initStrings();
    }
}
