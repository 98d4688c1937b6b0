package com.quavetia.eclient.module.player;

import com.quavetia.eclient.event.EventTarget;
import com.quavetia.eclient.event.events.EventSendPacket;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityEnderCrystal;
import net.minecraft.network.play.client.CPacketPlayerDigging;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class NoBreakAnimation extends Module {

    private static int[] intConstants;
    private static String[] moduleStrings;

    private BlockPos lastPos;
    private EnumFacing lastFacing;
    private boolean isMining;

    public NoBreakAnimation() {
        super(NoBreakAnimation.moduleStrings[NoBreakAnimation.intConstants[0]], NoBreakAnimation.moduleStrings[NoBreakAnimation.intConstants[1]], NoBreakAnimation.intConstants[0], Category.PLAYER, NoBreakAnimation.intConstants[1] != 0);
        this.isMining = (NoBreakAnimation.intConstants[0] != 0);
        this.lastPos = null;
        this.lastFacing = null;
    }

    @EventTarget
    public void onSend(EventSendPacket event) {
        if (isNonZero(event.getPacket() instanceof CPacketPlayerDigging ? 1 : 0))
        {
            CPacketPlayerDigging packet = (CPacketPlayerDigging)event.getPacket();
            Iterator<Entity> entityIterator = this.mc.field_71441_e.func_72839_b(null, new AxisAlignedBB(packet.func_179715_a())).iterator();

            while (isNonZero(entityIterator.hasNext() ? 1 : 0))
            {
                Entity entity = entityIterator.next();
                if (isNonZero(entity instanceof EntityEnderCrystal ? 1 : 0))
                {
                    this.resetMining();
                    return;
                }
                if (isNonZero(entity instanceof EntityLivingBase ? 1 : 0))
                {
                    this.resetMining();
                    return;
                }
            }

            if (isNonZero(packet.func_180762_c().equals(CPacketPlayerDigging.Action.START_DESTROY_BLOCK) ? 1 : 0))
            {
                this.isMining = (NoBreakAnimation.intConstants[1] != 0);
                this.setMiningInfo(packet.func_179715_a(), packet.func_179714_b());
            }

            if (isNonZero(packet.func_180762_c().equals(CPacketPlayerDigging.Action.STOP_DESTROY_BLOCK) ? 1 : 0))
            {
                this.resetMining();
            }
        }
    }

    @Override
    public void onUpdate()
    {
        if (isZero(this.mc.field_71474_y.field_74312_F.func_151470_d() ? 1 : 0))
        {
            this.resetMining();
        }
        else if (isNonZero(this.isMining ? 1 : 0) && isNotNull(this.lastPos) && isNotNull(this.lastFacing))
        {
            this.mc.field_71439_g.field_71174_a.func_147297_a(new CPacketPlayerDigging(CPacketPlayerDigging.Action.ABORT_DESTROY_BLOCK, this.lastPos, this.lastFacing));
        }
    }

    public void resetMining()
    {
        this.isMining = (NoBreakAnimation.intConstants[0] != 0);
        this.lastPos = null;
        this.lastFacing = null;
    }

    private void setMiningInfo(BlockPos blockPos, EnumFacing facing)
    {
        this.lastPos = blockPos;
        this.lastFacing = facing;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), NoBreakAnimation.intConstants[3]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(NoBreakAnimation.intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initIntConstants() {
        (NoBreakAnimation.intConstants = new int[4])[0] = ((6 + 17 - -49 + 117 ^ 106 + 11 - 111 + 123) & (0x74 ^ 0x79 ^ (0x2D ^ 0x1C) ^ -" ".length()));
        NoBreakAnimation.intConstants[1] = " ".length();
        NoBreakAnimation.intConstants[2] = "  ".length();
        NoBreakAnimation.intConstants[3] = (0x72 ^ 0x7A);
    }

    private static void initStrings() {
        NoBreakAnimation.moduleStrings = new String[NoBreakAnimation.intConstants[2]];
        NoBreakAnimation.moduleStrings[NoBreakAnimation.intConstants[0]] = decryptDes("", "");
        NoBreakAnimation.moduleStrings[NoBreakAnimation.intConstants[1]] = decryptDes("", "");
    }

    static {
        initIntConstants();
        initStrings();
    }
}
