package com.quavetia.eclient.module.player;

import com.quavetia.eclient.event.EventTarget;
import com.quavetia.eclient.event.events.AllowInteractEvent;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Multitask extends Module {

    private static int[] intConstants;
    private static String[] moduleStrings;

    public Multitask() {
        super(Multitask.moduleStrings[Multitask.intConstants[0]], Multitask.moduleStrings[Multitask.intConstants[1]], Multitask.intConstants[0], Category.PLAYER, Multitask.intConstants[1] != 0);
    }

    @EventTarget
    public void onUseItem(AllowInteractEvent event) {
        event.usingItem = (Multitask.intConstants[0] != 0);
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static void initStrings() {
        Multitask.moduleStrings = new String[Multitask.intConstants[2]];
        Multitask.moduleStrings[Multitask.intConstants[0]] = decryptDes("", "");
        Multitask.moduleStrings[Multitask.intConstants[1]] = decodeXor("", "");
    }

    private static String decodeXor(String string, String s) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] key = s.toCharArray();
        int j = Multitask.intConstants[0];
        final char[] chars = string.toCharArray();
        final int length = chars.length;
        int i = Multitask.intConstants[0];
        while (isLessThan(i, length)) {
            final char c = chars[i];
            sb.append((char)(c ^ key[j % key.length]));
            "".length();
            ++j;
            ++i;
            "".length();
            if ("   ".length() > "   ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(Multitask.intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initIntConstants() {
        (Multitask.intConstants = new int[3])[0] = ((170 + 35 - 133 + 142 ^ 72 + 167 - 238 + 196) & (0xE ^ 0x62 ^ 6 + 17 - -5 + 99 ^ -" ".length()));
        Multitask.intConstants[1] = " ".length();
        Multitask.intConstants[2] = "  ".length();
    }

    static {
        initIntConstants();
        initStrings();
    }
}
