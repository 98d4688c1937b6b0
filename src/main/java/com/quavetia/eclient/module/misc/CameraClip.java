/*
 * This module only registers itself under Category.MISC with a name and description taken from
 * stringTable; it adds no settings or hooks here. The two strings are decoded once at class load,
 * one by decryptDes and one by decodeXor. Their indexes, the table size and the key length are
 * read from intTable, which must be filled first.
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

public class CameraClip extends Module {

    public CameraClip() {
        // The last argument is true, since intTable[1] is 1.
        super(stringTable[intTable[0]], stringTable[intTable[1]], intTable[0], Category.MISC, (intTable[1] != 0));
    }

    private static String[] stringTable;
    private static int[] intTable;

    private static void initInts() {
        // Constant table computed once. intTable[2] is both the stringTable length and the cipher
        // mode, and intTable[3] is the DES key length.
        intTable = new int[4];
        intTable[0] = (0x1C ^ 0x18 ^ (0x18 ^ 0x4A)) & (44 + 76 - -4 + 26 ^ 167 + 6 - 153 + 172 ^ -1);
        intTable[1] = 1;
        intTable[2] = 2;
        intTable[3] = 0x89 ^ 0x81;
    }

    // Decoded once at class load; entries are looked up through intTable.
    private static void initStrings() {
        // The table holds two entries, at intTable[0] and at index 1. intTable[2] also serves as
        // Cipher.DECRYPT_MODE in decryptDes.
        stringTable = new String[intTable[2]];
        stringTable[intTable[0]] = decryptDes("", "");
        stringTable[intTable[1]] = decodeXor("", "");
    }

    static {
        // intTable must exist before initStrings indexes it.
        initInts();
        initStrings();
    }

    /**
     * Base64-decodes str, then XORs each char with the key char at the same position modulo the
     * key length. An empty key with non-empty text throws ArithmeticException.
     */
    private static String decodeXor(String str, String str2) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] charArray = str2.toCharArray();
        int n = intTable[0];
        char[] toCharArray2 = str.toCharArray();
        int length2 = toCharArray2.length;
        int n2 = intTable[0];

        while(isLess(n2, length2)) {
            char c = toCharArray2[n2];
            sb.append((char)(c ^ charArray[n % charArray.length]));
            ++n;
            ++n2;
        }

        return String.valueOf(sb);
    }

    /**
     * The key is the digest of str2, cut or zero-padded to intTable[3] bytes, used for DES
     * decryption of the Base64-decoded str. On failure it prints the trace and returns null.
     */
    private static String decryptDes(String str, String str2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(str2.getBytes(StandardCharsets.UTF_8)), intTable[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return null;
        }
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }
}
