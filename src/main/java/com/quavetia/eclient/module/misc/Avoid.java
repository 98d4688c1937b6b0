/*
 * This module registers four boolean settings, named from stringTable, and exposes them through
 * public static fields; it has no update logic of its own. Its name, description and setting
 * labels are decoded at class load by three decoders, and every index and size is read from
 * intTable. The static block therefore has to fill intTable before stringTable, and both must be
 * ready before the constructor runs.
 */
package com.quavetia.eclient.module.misc;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import dev.xulu.settings.Value;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Avoid extends Module {

    /**
     * All four fields are static, so each construction of Avoid replaces them with the new
     * instance's settings and the last instance built wins. Each setting defaults to intTable[1]
     * != 0, which is true.
     */
    public static Value<Boolean> cactus;

    public static Value<Boolean> fire;

    public static Value<Boolean> lava;

    public static Value<Boolean> webs;

    public Avoid() {
        // The name and description come from the first two table entries. The last argument is
        // true, because intTable[1] is 1.
        super(stringTable[intTable[0]], stringTable[intTable[1]], intTable[0], Category.MISC, (intTable[1] != 0));
        cactus = register(new Value<>(stringTable[intTable[2]], this, (intTable[1] != 0)));
        fire = register(new Value<>(stringTable[intTable[3]], this, (intTable[1] != 0)));
        lava = register(new Value<>(stringTable[intTable[4]], this, (intTable[1] != 0)));
        webs = register(new Value<>(stringTable[intTable[5]], this, (intTable[1] != 0)));
    }

    private static String[] stringTable;
    private static int[] intTable;

    private static void initInts() {
        // Constant table computed once. It supplies table indexes, the stringTable length in
        // intTable[6] and the DES key length in intTable[7].
        intTable = new int[8];
        intTable[0] = (82 + 126 - 99 + 83 ^ 125 + 96 - 97 + 10) & (51 + 156 - 53 + 72 ^ 137 + 132 - 207 + 102 ^ -1);
        intTable[1] = 1;
        intTable[2] = 2;
        intTable[3] = 3;
        intTable[4] = 0xBE ^ 0xBA;
        intTable[5] = 5 ^ 0;
        intTable[6] = 0x15 ^ 0x13;
        intTable[7] = 0x4B ^ 0x7F ^ (0x5B ^ 0x67);
    }

    // Decoded once at class load; entries are looked up through intTable.
    private static void initStrings() {
        // Sized by intTable[6]. The entries at intTable[0] through intTable[5] are filled here.
        stringTable = new String[intTable[6]];
        // A decrypt failure stores null, and that null would then reach super() or a setting label
        // in the constructor.
        stringTable[intTable[0]] = decryptCipher("", "");
        stringTable[intTable[1]] = decryptCipher("", "");
        stringTable[intTable[2]] = decodeXor("", "");
        stringTable[intTable[3]] = decodeXor("", "");
        stringTable[intTable[4]] = decryptDes("", "");
        stringTable[intTable[5]] = decryptCipher("", "");
    }

    static {
        // Order matters: initStrings and the decoders read intTable, so intTable must already
        // exist.
        initInts();
        initStrings();
    }

    /**
     * Base64-decodes str and decrypts it with a key made from the digest of str2, in mode
     * intTable[2], which is 2, Cipher.DECRYPT_MODE. On any exception it prints the trace and
     * returns null.
     */
    private static String decryptCipher(String str, String str2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(str2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return null;
        }
    }

    /**
     * DES variant: the digest is cut or zero-padded to intTable[7] bytes by Arrays.copyOf before
     * it becomes the key.
     */
    private static String decryptDes(String str, String str2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(str2.getBytes(StandardCharsets.UTF_8)), intTable[7]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return null;
        }
    }

    /**
     * Loop test for decodeXor.
     */
    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    /**
     * After Base64-decoding str, each char is XORed with the key char at the matching position
     * modulo the key length, so the key repeats over longer text. An empty key with non-empty text
     * throws ArithmeticException.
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
}
