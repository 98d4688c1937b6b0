/*
 * Provides a chat command that replies with one of several stored messages, or with an entry from
 * SelfLogoutSpot's logoutMap. The static block fills the constants table first and then decodes
 * the messages table, which uses those constants as indexes and as its size. The constructor and
 * execute both read only these two tables. execute chooses its reply from the argument count and
 * from whether the map holds a non-null entry for the second argument.
 */
package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.module.player.SelfLogoutSpot;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LogspotCommand extends Command {
    /**
     * Holds five strings at indexes 0 to 4, each decoded once in the static block before any
     * instance is built.
     */
    private static String[] messages;
    /**
     * Evaluates to 0, 1, 2, 3, 4, 5 and 8 for indexes 0 through 6.
     */
    private static int[] constants;

    static {
        // Must run in this order: initMessages reads constants for the array size and slot
        // indexes, so it would throw a NullPointerException if constants were still unset.
        initConstants();
        initMessages();
    }

    // Index and size constants written as arithmetic expressions
    private static void initConstants() {
        constants = new int[7];
        // Worked: the left side is 0x51 ^ 0x7A = 0x2B, and the right side is 0x2B ^ -1 = ~0x2B, so
        // the AND gives 0.
        constants[0] = (0x36 ^ 0x67 ^ (0x67 ^ 0x1D)) & (0x2C ^ 0x5C ^ (0xD9 ^ 0x82) ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 0x5A ^ 0xF ^ (0xC2 ^ 0x93);
        constants[5] = 0x28 ^ 0x2D;
        constants[6] = 0x64 ^ 0x56 ^ (0x12 ^ 0x28);
    }

    // Decodes a Base64 string with DES, keyed by a truncated digest of the given key
    private static String decryptDes(String encoded, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            // The digest is cut to constants[6] = 8 bytes, the key length DES requires.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(
                    digest.digest(key.getBytes(StandardCharsets.UTF_8)),
                    constants[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // constants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // Any failure leaves that message slot null rather than stopping class initialisation.
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isEqual(int len, int cargs) {
        return len == cargs;
    }

    private static void initMessages() {
        // The size is constants[5] = 5, which matches the five slots filled below.
        messages = new String[constants[5]];
        messages[constants[0]] = decryptCipher("", "");
        messages[constants[1]] = xorDecode("", "");
        messages[constants[2]] = decryptDes("", "");
        messages[constants[3]] = xorDecode("", "");
        messages[constants[4]] = decryptCipher("", "");
    }

    @Override
    public void execute(String[] args) {
        // Exactly one argument gets messages[2] as the reply.
        if (isEqual(args.length, constants[1])) {
            sendChatMessage(messages[constants[2]]);
        } else if (isZero(SelfLogoutSpot.INSTANCE.logoutMap.isEmpty() ? 1 : 0) && !isNull(SelfLogoutSpot.INSTANCE.logoutMap.get(args[constants[1]]))) {
            // The reply is messages[4] followed by the entry's string form.
            sendChatMessage(new StringBuilder().append(messages[constants[4]]).append(SelfLogoutSpot.INSTANCE.logoutMap.get(args[constants[1]])).toString());
        } else {
            // Any other case replies with messages[3].
            sendChatMessage(messages[constants[3]]);
            "".length();
            if (-"  ".length() > 0) {
                return;
            }
        }
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    // Decodes a Base64 string with a cipher keyed by a digest of the given key
    private static String decryptCipher(String encoded, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Decodes a Base64 string and XORs it with the repeating key characters
    private static String xorDecode(String encoded, String key) {
        // The Base64 bytes are turned into UTF-8 text first, so the XOR below works on chars, not
        // bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] encodedChars = encoded.toCharArray();
        int length = encodedChars.length;
        int i = constants[0];
        for (; isLess(i, length); i++) {
            char current = encodedChars[i];
            // The key repeats via modulo; with a three-char key, the fourth char is XORed with key
            // char 0.
            builder.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            "".length();
            if ("  ".length() <= 0) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    public LogspotCommand() {
        // Passes the first two decoded messages and a zero-length array, since constants[0] is 0.
        super(messages[constants[0]], messages[constants[1]], new String[constants[0]]);
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }
}
