package com.quavetia.eclient.module.combat;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;
import com.quavetia.eclient.util.Wrapper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.item.ItemExpBottle;

public class EXPFast extends Module {

    private static int[] intConstants;
    private static String[] decodedStrings;

    static {

        initIntConstants();
        initStrings();

    }

    public EXPFast() {
        super(decodedStrings[intConstants[0]], decodedStrings[intConstants[1]], intConstants[0], Category.COMBAT, intConstants[1] != 0);
    }

    private static void initIntConstants() {

        intConstants = new int[3];
        intConstants[0] = (0x31 ^ 0x1) & ~(0x95 ^ 0xA5);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();

    }

    private static void initStrings() {

        decodedStrings = new String[intConstants[2]];
        decodedStrings[intConstants[0]] = decryptString("", "");
        decodedStrings[intConstants[1]] = xorDecode("", "");

    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    @Override
    public void onUpdate() {
        if (isZero(this.isToggled() ? 1 : 0)) {
            return;
        }
        if (isNonZero(Wrapper.getMinecraft().field_71439_g.field_71071_by.func_70448_g().func_77973_b() instanceof ItemExpBottle ? 1 : 0)) {
            Wrapper.getMinecraft().field_71467_ac = intConstants[0];
        }
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static String xorDecode(String b64data, String key) {

        b64data = new String(Base64.getDecoder().decode(b64data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder decode = new StringBuilder();
        char[] keyArray = key.toCharArray();

        int i = intConstants[0];
        char[] charArray;

        for (int length = (charArray = b64data.toCharArray()).length, n2 = intConstants[0]; isLessThan(n2, length); ++n2) {
            char character = charArray[n2];

            decode.append((char) (character ^ keyArray[i % keyArray.length]));

            "".length();
            ++i;
            "".length();

            if ("  ".length() != "  ".length()) {
                return null;
            }
        }

        return String.valueOf(decode);

    }

    private static String decryptString(String cipherText, String key) {

        Cipher cipher;
        SecretKeySpec secretKey;

        try {

            secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

        } catch (Exception error) {
            error.printStackTrace();
        }

        return null;
    }
}
