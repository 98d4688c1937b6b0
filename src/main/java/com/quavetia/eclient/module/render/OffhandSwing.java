/*
 * Builds a render-category module whose name and description come from two decoding helpers, run
 * once at class load. The static block fills the int table first, because both helpers and the
 * constructor read it. The constructor then passes the decoded strings, zero, RENDER and a true
 * flag to Module.
 */
package com.quavetia.eclient.module.render;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class OffhandSwing extends Module
{
    private static String[] decodedStrings;
    private static int[] intConstants;

    /**
     * Base64-decodes the input as UTF-8 text, then XORs each character with the key character at
     * the running index modulo the key length, starting from index 0.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int keyIndex = intConstants[0];
        for (char c : encoded.toCharArray()) {
            decoded.append((char)(c ^ keyArray[keyIndex % keyArray.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

    private static String aesDecrypt(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // On any failure the stack trace is printed and null is returned, so null is what gets
            // stored.
            e.printStackTrace();
        }
        return null;
    }

    static {
        OffhandSwing.intConstants = new int[3];
        // 0xAD^0x9D and 0xB7^0x87 both give 0x30, so 0x30 & ~0x30 yields 0.
        OffhandSwing.intConstants[0] = ((0xAD ^ 0x9D) & ~(0xB7 ^ 0x87));
        OffhandSwing.intConstants[1] = " ".length();
        OffhandSwing.intConstants[2] = "  ".length();
        // Module name and description, decoded once at class load
        OffhandSwing.decodedStrings = new String[OffhandSwing.intConstants[2]];
        OffhandSwing.decodedStrings[OffhandSwing.intConstants[0]] = aesDecrypt("", "");
        OffhandSwing.decodedStrings[OffhandSwing.intConstants[1]] = xorDecode("", "");
    }

    public OffhandSwing() {
        // 1 != 0 evaluates to true.
        super(OffhandSwing.decodedStrings[OffhandSwing.intConstants[0]], OffhandSwing.decodedStrings[OffhandSwing.intConstants[1]], OffhandSwing.intConstants[0], Category.RENDER, OffhandSwing.intConstants[1] != 0);
    }


}
