/*
 * Handles a chat command that shows or changes the command prefix through the inherited getPrefix
 * and setPrefix. Its texts come from a six-entry STRINGS table filled by the static block through
 * the same three decoders used in NicknameCommand. With no argument it reports the current prefix,
 * an argument matching entry 4 shows the syntax, and any other argument becomes the new prefix and
 * is echoed back.
 */
package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.command.Command;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PrefixCommand extends Command {
    // Messages are stored encrypted and decrypted once when the class loads.
    private static final String[] STRINGS = new String[6];

    static {
        // Entries 0 and 1 go to the Command constructor and 2 to 5 are read by execute; a failed
        // decryptDes or decryptCipher call leaves null in its slot.
        STRINGS[0] = decryptCipher("", "");
        STRINGS[1] = decryptDes("", "");
        STRINGS[2] = decryptCipher("", "");
        STRINGS[3] = decryptCipher("", "");
        STRINGS[4] = decryptXor("", "");
        STRINGS[5] = decryptDes("", "");
    }

    public PrefixCommand() {
        // Passes an empty alias array, where NicknameCommand passes two entries.
        super(STRINGS[0],
                STRINGS[1],
                new String[0]);
    }

    @Override
    public void execute(String[] args) {
        // With no argument, two messages are sent, and the second one appends the current prefix.
        if (args.length < 2) {
            sendChatMessage(STRINGS[2]);
            sendChatMessage(STRINGS[3] + getPrefix());
        }
        else if (args[1].equalsIgnoreCase(STRINGS[4])) {
            showSyntax(args[0]);
        }
        else {
            // Only args[1] is used, with no check on its length or content, so any further
            // arguments are ignored; the reply reads the value back through getPrefix after it is
            // stored.
            setPrefix(args[1]);
            sendChatMessage(STRINGS[5] + getPrefix());
        }
    }

    /**
     * Keeps the first 8 bytes of the input_key digest, zero-padded if shorter, as the DES key,
     * then decrypts the Base64-decoded input and returns it as UTF-8, or prints the exception and
     * returns null.
     */
    private static String decryptDes(String input, String input_key) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(input_key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works like decryptDes but uses the whole digest as key bytes instead of trimming it to 8.
     */
    private static String decryptCipher(String input, String input_key) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(input_key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reuses the key cyclically, so with a 2-char key the char at index 4 is XORed with key char
     * 0; Base64 decoding errors are not caught here.
     */
    private static String decryptXor(String input, String input_key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = input_key.toCharArray();
        int keyIndex = 0;
        for (char c : input.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }
}
