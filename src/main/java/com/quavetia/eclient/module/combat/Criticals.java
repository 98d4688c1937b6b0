package com.quavetia.eclient.module.combat;

import com.quavetia.eclient.event.EventTarget;
import com.quavetia.eclient.event.events.EventSendPacket;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import dev.xulu.settings.Value;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.CPacketPlayer;
import net.minecraft.network.play.client.CPacketUseEntity;

public class Criticals extends Module {
    private static int[] intConstants;
    private static String[] stringTable;

    static {
        initIntConstants();
        initStringTable();
    }

    private static String decryptString(String encrypted, String keyText) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private final Value<String> mode;

    public Criticals() {
        super(stringTable[intConstants[0]], stringTable[intConstants[1]], intConstants[0], Category.COMBAT, intConstants[1] != 0);
        this.mode = this.register(new Value<String>(stringTable[intConstants[2]], this, stringTable[intConstants[3]], new String[] {stringTable[intConstants[4]], stringTable[intConstants[5]]}));
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static void initIntConstants() {
        intConstants = new int[9];
        intConstants[0] = (0x2B ^ 0x33) & ~(0x65 ^ 0x7D);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x4B ^ 0x4F;
        intConstants[5] = 0xC6 ^ 0xC3;
        intConstants[6] = 0x69 ^ 0x74 ^ (0x8D ^ 0x96);
        intConstants[7] = 3 + 134 - -16 + 26 ^ 174 + 172 - 257 + 91;
        intConstants[8] = 0x50 ^ 0x58;
    }

    private static void initStringTable() {
        stringTable = new String[intConstants[7]];
        stringTable[intConstants[0]] = decryptString("", "");
        stringTable[intConstants[1]] = decryptString("", "");
        stringTable[intConstants[2]] = decryptString("", "");
        stringTable[intConstants[3]] = decryptString("", "");
        stringTable[intConstants[4]] = decryptDesString("", "");
        stringTable[intConstants[5]] = decryptDesString("", "");
        stringTable[intConstants[6]] = decryptDesString("", "");
    }

    private static boolean isSameReference(Object first, Object second) {
        return first == second;
    }

    @EventTarget
    public void sendPacket(EventSendPacket eventSendPacket) {
        if (isNonZero(eventSendPacket.getPacket() instanceof CPacketUseEntity ? 1 : 0)) {
            final CPacketUseEntity cPacketUseEntity = (CPacketUseEntity) eventSendPacket.getPacket();
            // Only on grounded attacks against living entities while jump is not held
            if (isSameReference(cPacketUseEntity.func_149565_c(), CPacketUseEntity.Action.ATTACK) && isNonZero(this.mc.field_71439_g.field_70122_E ? 1 : 0) && isZero(this.mc.field_71474_y.field_74314_A.func_151470_d() ? 1 : 0) && isNonZero(cPacketUseEntity.func_149564_a(this.mc.field_71441_e) instanceof EntityLivingBase ? 1 : 0)) {
                if (isNonZero(this.mode.getValue().equalsIgnoreCase(stringTable[intConstants[6]]) ? 1 : 0)) {
                    // Fake a tiny hop so the server counts the hit as falling
                    this.mc.field_71439_g.field_71174_a.func_147297_a(new CPacketPlayer.Position(this.mc.field_71439_g.field_70165_t, this.mc.field_71439_g.field_70163_u + 0.10000000149011612D, this.mc.field_71439_g.field_70161_v, intConstants[0] != 0));
                    this.mc.field_71439_g.field_71174_a.func_147297_a(new CPacketPlayer.Position(this.mc.field_71439_g.field_70165_t, this.mc.field_71439_g.field_70163_u, this.mc.field_71439_g.field_70161_v, intConstants[0] != 0));
                    "".length();
                    if (-(6 ^ 0x36 ^ (0x31 ^ 5)) > 0) {
                        return;
                    }
                } else {
                    this.mc.field_71439_g.func_70664_aZ();
                }
            }
        }
    }

    private static String decryptDesString(String encrypted, String keyText) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
