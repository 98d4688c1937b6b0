/*
 * Provides a static yes/no check, shouldBlock, that combines the module's toggle, a mode setting
 * and an optional held-item requirement. A static initializer fills an index table and a decrypted
 * string table before any instance exists, and the settings and constructor read their strings
 * from that table. The constructor stores itself in INSTANCE, so shouldBlock works only after one
 * instance is built.
 */
package com.quavetia.eclient.module.misc;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import dev.xulu.settings.Value;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.init.Items;

public class NoEntityTrace extends Module {

    /**
     * Filled by initStrings; each slot is read as decodedStrings[constants[i]], and a slot from
     * decryptDefault or decryptDes is null if decryption threw.
     */
    private static String[] decodedStrings;

    /**
     * Every entry equals its own index: for example, constants[5] is 139 ^ 142 = 5 and
     * constants[8] is 0x79 ^ 0x71 = 8.
     */
    private static int[] constants;

    /**
     * Slots 2 to 5 give the name, the default and the two options; shouldBlock compares the value
     * against slot 7, ignoring case.
     */
    private final Value<String> mode = register(new Value<String>(decodedStrings[constants[2]], this, decodedStrings[constants[3]], new ArrayList<String>(Arrays.asList(decodedStrings[constants[4]], decodedStrings[constants[5]]))));
    /**
     * The default is true because constants[1] is 1.
     */
    private final Value<Boolean> pickaxe = register(new Value<Boolean>(decodedStrings[constants[6]], this, constants[1] != 0));

    private ArrayList<String> options;

    private static NoEntityTrace INSTANCE;

    public NoEntityTrace() {
        super(decodedStrings[constants[0]], decodedStrings[constants[1]], constants[0], Category.MISC, constants[1] != 0);
        INSTANCE = this;
    }

    /**
     * Reduces to: toggled and (mode equals slot 7 or mc.field_71442_b.field_78778_j) and (pickaxe
     * off or main-hand item is Items.field_151046_w), since !isZero(x ? 1 : 0) is just x. Because
     * of short-circuiting, mc.field_71439_g is read only when pickaxe is on.
     */
    public static boolean shouldBlock() {
        return (isNonZero(INSTANCE.isToggled() ? 1 : 0) && (!isZero(INSTANCE.mode.getValue().equalsIgnoreCase(decodedStrings[constants[7]]) ? 1 : 0) || isNonZero(mc.field_71442_b.field_78778_j ? 1 : 0))) && (!isNonZero(INSTANCE.pickaxe.getValue() ? 1 : 0) || isSameObject(mc.field_71439_g.func_184614_ca().func_77973_b(), Items.field_151046_w));
    }

    private static boolean isSameObject(Object object, Object obj) {
        return object == obj;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    static {
        // Must run first, because initStrings sizes and indexes the table through constants.
        NoEntityTrace.initConstants();
        NoEntityTrace.initStrings();
    }

    private static void initConstants() {
        constants = new int[9];
        constants[0] = (0x51 ^ 0x4C) & ~(0x51 ^ 0x4C);
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 0x7B ^ 0x7F;
        constants[5] = 42 + 10 - -40 + 47 ^ 129 + 11 - 49 + 51;
        constants[6] = 0x75 ^ 0x6A ^ (0xBE ^ 0xA7);
        constants[7] = 0x18 ^ 0x1C ^ "   ".length();
        constants[8] = 0x2B ^ 0x52 ^ (0x71 ^ 0);
    }

    private static void initStrings() {
        decodedStrings = new String[NoEntityTrace.constants[8]];
        NoEntityTrace.decodedStrings[NoEntityTrace.constants[0]] = NoEntityTrace.decryptDes("", "");
        NoEntityTrace.decodedStrings[NoEntityTrace.constants[1]] = NoEntityTrace.decryptDefault("", "");
        NoEntityTrace.decodedStrings[NoEntityTrace.constants[2]] = NoEntityTrace.decryptDefault("", "");
        NoEntityTrace.decodedStrings[NoEntityTrace.constants[3]] = NoEntityTrace.decryptDes("", "");
        NoEntityTrace.decodedStrings[NoEntityTrace.constants[4]] = NoEntityTrace.decryptDefault("", "");
        NoEntityTrace.decodedStrings[NoEntityTrace.constants[5]] = NoEntityTrace.decodeXor("", "");
        NoEntityTrace.decodedStrings[NoEntityTrace.constants[6]] = NoEntityTrace.decryptDefault("", "");
        NoEntityTrace.decodedStrings[NoEntityTrace.constants[7]] = NoEntityTrace.decodeXor("", "");
    }

    /**
     * XORs each Base64-decoded character with key character k % key length; with a 3-character
     * key, character 4 uses key character 1.
     */
    private static String decodeXor(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int k = NoEntityTrace.constants[0];
        for (char b : s.toCharArray()) {
            sb.append((char)(b ^ keyChars[k % keyChars.length]));
            "".length();
            ++k;
            "".length();
            if ("   ".length() != "   ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Uses the whole secret digest as the key, decrypts in mode constants[2] = 2
     * (Cipher.DECRYPT_MODE), and returns null after printing any exception.
     */
    private static String decryptDefault(String strToDecrypt, String secret) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(NoEntityTrace.constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String strToDecrypt, String secret) {
        try {
            // The digest is cut to constants[8] = 8 bytes, the DES key size.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), NoEntityTrace.constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(NoEntityTrace.constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
