/*
 * Wraps a toggle that other code reads through the static isEnabled. The static initializer
 * decrypts the two strings the constructor passes to Module, and the constructor stores itself in
 * INSTANCE so that isEnabled can reach it.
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

public class NoPacketKick extends Module {

    public NoPacketKick() {
        super(decodedStrings[constants[0]], decodedStrings[constants[1]], constants[0], Category.MISC, constants[1] != 0);
        // isEnabled dereferences INSTANCE, so it throws NullPointerException before a module is
        // constructed.
        INSTANCE = this;
    }

    private static NoPacketKick INSTANCE;

    public static boolean isEnabled(){return INSTANCE.isToggled();}

    static {
        NoPacketKick.initConstants();
        NoPacketKick.initStrings();
    }

    private static void initConstants() {
        constants = new int[4];
        // Works out to 0x50 & ~0x50 = 0; the other entries are 1, 2 and 0x20 ^ 0x28 = 8.
        NoPacketKick.constants[0] = (0xEC ^ 0xBC) & ~(0xC0 ^ 0x90);
        NoPacketKick.constants[1] = " ".length();
        NoPacketKick.constants[2] = "  ".length();
        NoPacketKick.constants[3] = 0xE6 ^ 0xC6 ^ (0xA3 ^ 0x8B);
    }

    private static void initStrings() {
        decodedStrings = new String[NoPacketKick.constants[2]];
        NoPacketKick.decodedStrings[NoPacketKick.constants[0]] = NoPacketKick.decryptDes("", "");
        NoPacketKick.decodedStrings[NoPacketKick.constants[1]] = NoPacketKick.decryptDes("", "");
    }

    private static String decryptDes(String strToDecrypt, String secret) {
        try {
            // The digest is cut to constants[3] = 8 bytes for DES, and mode 2 is
            // Cipher.DECRYPT_MODE; any failure prints the trace and yields null.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), NoPacketKick.constants[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(NoPacketKick.constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * These declarations sit below the static block and have no initializer, so the arrays built
     * there survive. An initializer here would run afterwards, because static initializers run in
     * source order, and would overwrite them.
     */
    private static String[] decodedStrings;

    private static int[] constants;
}
