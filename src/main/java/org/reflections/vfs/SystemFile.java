/*
 * Adapts a java.io.File that sits under a SystemDir to the Vfs.File interface. getName and
 * toString delegate to the wrapped File, and openInputStream opens a FileInputStream on it.
 * getRelativePath rewrites the file path using two strings from a static table and strips the root
 * directory's path from the front. The static initializer fills that table through the private
 * decode helpers.
 */
package org.reflections.vfs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SystemFile implements Vfs.File {
    /**
     * Table of small ints used as indexes, offsets and a cipher mode; entries 1 and 2 are the
     * lengths of one- and two-space strings, so 1 and 2.
     */
    private static int[] constants;
    private static String[] strings;
    static {
        // Must run before initStrings, which sizes and indexes its array from constants and calls
        // helpers that read it.
        initIntConstants();
        initStrings();
    }
    private final SystemDir root;
    private final File file;

    public SystemFile(SystemDir root, File file) {
        this.root = root;
        this.file = file;
    }

    @Override
    public String getRelativePath() {
        // Every occurrence of strings[0] is replaced by strings[1] before the prefix test against
        // the root path.
        String filePath = file.getPath().replace(strings[constants[0]], strings[constants[1]]);
        if (isNonZero(filePath.startsWith(root.getPath()) ? 1 : 0)) {
            // Skips the root prefix plus one more character, as constants[1] is 1. For a root path
            // of length 10 the result starts at index 11, and a path outside the root gives null.
            return filePath.substring(root.getPath().length() + constants[1]);
        }
        return null;
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Override
    public InputStream openInputStream() {
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            // Wraps the checked exception because the interface method declares no throws clause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        return file.toString();
    }
    private static boolean isLessThan(int x, int y) {
        return x < y;
    }
    // Base64-decodes the text and decrypts it with a key derived from the digest of the given key
    private static String decryptString(String encryptedText, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // constants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception e) {
            // Any failure prints the trace and falls through to return null instead of throwing.
            e.printStackTrace();
        }

        return null;
    }
    private static void initStrings() {
        // Two slots, read by getRelativePath as the search and replacement strings.
        strings = new String[constants[2]];
        strings[constants[0]] = decodeString("", "");
        strings[constants[1]] = decryptString("", "");
    }
    private static boolean isNonZero(int x) {
        return x != 0;
    }
    // constants[0] evaluates to 0
    private static void initIntConstants() {
        constants = new int[3];
        constants[0] = (40 + 44 - -44 + 28 ^ 9 + 120 - 66 + 110) & (64 + 52 - 103 + 134 ^ 139 + 36 - 28 + 15 ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "  ".length();
    }
    // Base64-decodes the text and XORs each character with the repeating key
    private static String decodeString(String encodedString, String key) {
        encodedString = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars;
        int length = (chars = encodedString.toCharArray()).length;
        int index = constants[0];
        while (isLessThan(index, length)) {
            char ch = chars[index];
            // The key index wraps by modulo, so a short key repeats; with a three-character key,
            // text index 4 uses key character 1.
            stringBuilder.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++index;
        }

        return String.valueOf(stringBuilder);
    }
}
