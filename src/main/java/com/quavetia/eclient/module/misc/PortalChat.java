/*
 * Defines a module whose only work is construction. Its static initializer decrypts two strings,
 * slot 0 with Blowfish and slot 1 with DES, and the constructor passes them to Module along with
 * index 0, Category.MISC and true.
 */
package com.quavetia.eclient.module.misc;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PortalChat extends Module {

    public PortalChat() {
        super(decodedStrings[constants[0]], decodedStrings[constants[1]], constants[0], Category.MISC, constants[1] != 0);
    }

    static {
        PortalChat.initConstants();
        PortalChat.initStrings();
    }

    private static void initConstants() {
        // Entries resolve to 0, 1, 2 and 8, with constants[0] = 0x59 & ~0x59 and constants[3] =
        // 0xB ^ 3. Index 2 serves as both the table size and the cipher mode, and index 3 as the
        // DES key length.
        constants = new int[4];
        PortalChat.constants[0] = (0xF3 ^ 0xAA) & ~(0x69 ^ 0x30);
        PortalChat.constants[1] = " ".length();
        PortalChat.constants[2] = "  ".length();
        PortalChat.constants[3] = 0xB ^ 3;
    }

    private static void initStrings() {
        // Either slot is null if its decryption throws.
        decodedStrings = new String[PortalChat.constants[2]];
        PortalChat.decodedStrings[PortalChat.constants[0]] = PortalChat.decryptBlowfish("", "");
        PortalChat.decodedStrings[PortalChat.constants[1]] = PortalChat.decryptDes("", "");
    }

    private static String decryptBlowfish(String strToDecrypt, String secret) {
        try {
            // The full digest becomes the Blowfish key, unlike decryptDes, which trims it; init
            // mode 2 is Cipher.DECRYPT_MODE.
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(PortalChat.constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String strToDecrypt, String secret) {
        try {
            // Trimmed to constants[3] = 8 bytes because a DES key is 8 bytes long.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), PortalChat.constants[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(PortalChat.constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Having no initializer keeps the array filled by the static block above.
     */
    private static String[] decodedStrings;

    private static int[] constants;
}
