/*
 * Builds a combat-category module whose first two constructor arguments are strings decrypted once
 * at class load. The static block fills the int table first and then uses it to size and index the
 * string array, so that order matters. The constructor reads both arrays.
 */
package com.quavetia.eclient.module.combat;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AntiChainPop extends Module {


    /**
     * Filled by initStrings, and entries 0 and 1 go to the constructor; an entry is null if its
     * decryption failed.
     */
    private static String[] decryptedStrings;

    /**
     * Holds the array indexes, the array size, the cipher mode and the key length used by the
     * other static code.
     */
    private static int[] constants;

    static {
        // Must run first, since initStrings sizes and indexes its array from this table.
        AntiChainPop.initConstants();
        AntiChainPop.initStrings();
    }

    private static void initStrings() {
        decryptedStrings = new String[constants[2]];
        decryptedStrings[constants[0]] = AntiChainPop.decrypt("", "");
        decryptedStrings[constants[1]] = AntiChainPop.decrypt("", "");
    }

    // Base64-decodes the text and decrypts it with DES, keyed by the truncated digest of the key string.
    private static String decrypt(String string, String string2) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            byte[] byArray = messageDigest.digest(string2.getBytes(StandardCharsets.UTF_8));
            // Keeps the first 8 bytes of the digest, the key length DES takes.
            byArray = Arrays.copyOf(byArray, constants[3]);
            SecretKeySpec secretKeySpec = new SecretKeySpec(byArray, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // The mode value 2 is Cipher.DECRYPT_MODE.
            cipher.init(constants[2], secretKeySpec);
            byte[] byArray2 = string.getBytes(StandardCharsets.UTF_8);
            byte[] byArray3 = cipher.doFinal(Base64.getDecoder().decode(byArray2));
            return new String(byArray3, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            // A failure gives null instead of an exception, so that entry reaches the constructor
            // as null.
            return null;
        }
    }

    // Evaluates to 0, 1, 2 and 8.
    private static void initConstants() {
        constants = new int[4];
        AntiChainPop.constants[0] = (125 + 26 - 33 + 13 ^ 104 + 126 - 144 + 75) & (0xD1 ^ 0xC0 ^ (0x84 ^ 0xB7) ^ -" ".length());
        AntiChainPop.constants[1] = " ".length();
        AntiChainPop.constants[2] = "  ".length();
        AntiChainPop.constants[3] = 0xC9 ^ 0xC1;
    }

    public AntiChainPop(){
        // Passes entries 0 and 1, the int 0, and true, since constants[1] is 1.
        super(decryptedStrings[constants[0]], decryptedStrings[constants[1]], constants[0], Category.COMBAT, constants[1] != 0);
    }
}
