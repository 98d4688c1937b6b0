package com.quavetia.eclient.module.combat;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.item.ItemBow;
import net.minecraft.network.play.client.CPacketPlayerDigging;
import net.minecraft.network.play.client.CPacketPlayerTryUseItem;
import net.minecraft.util.math.BlockPos;

public class FastBow extends Module {

    private static String[] decodedStrings;
    private static int[] intConstants;

    static {
        initIntConstants();
        initStrings();
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] = "".length();
        intConstants[1] = " ".length();
        intConstants[2] = "   ".length();
        intConstants[3] = "  ".length();
    }

    public FastBow() {
        super(decodedStrings[intConstants[0]], decodedStrings[intConstants[1]], intConstants[0], Category.COMBAT, intConstants[1] != 0);
    }

    private static void initStrings() {
        decodedStrings = new String[intConstants[3]];
        decodedStrings[intConstants[0]] = decryptString("", "");
        decodedStrings[intConstants[1]] = decryptString("", "");
    }

    private static String decryptString(String cipherText, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public void onUpdate() {
        if (isNonZero(mc.field_71439_g.field_71071_by.func_70448_g().func_77973_b() instanceof ItemBow ? 1 : 0) && isNonZero(mc.field_71439_g.func_184587_cr() ? 1 : 0) && isAtLeast(mc.field_71439_g.func_184612_cw(), intConstants[2])) {
            mc.field_71439_g.field_71174_a.func_147297_a(new CPacketPlayerDigging(CPacketPlayerDigging.Action.RELEASE_USE_ITEM, BlockPos.field_177992_a, mc.field_71439_g.func_174811_aO()));
            mc.field_71439_g.field_71174_a.func_147297_a(new CPacketPlayerTryUseItem(mc.field_71439_g.func_184600_cs()));
            mc.field_71439_g.func_184597_cx();
        }
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }
}
