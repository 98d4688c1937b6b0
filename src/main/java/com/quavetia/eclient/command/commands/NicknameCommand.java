/*
 * Handles a chat command that adds or removes nicknames through the Nicknames store and replies in
 * chat. Its texts come from the STRINGS table, which the static block fills once using three
 * private decoders, so both the constructor and execute rely on that block having run first.
 * execute checks the argument count, then picks an action by comparing args[1] case-insensitively
 * against table entries, and reports each result or usage error through sendChatMessage.
 */
package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.friend.Nicknames;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class NicknameCommand extends Command {
    // Messages are stored encrypted and decrypted once when the class loads.
    private static final String[] STRINGS = new String[17];

    static {
        // If a decryptDes or decryptCipher call fails, null is stored in that slot and class
        // loading continues.
        STRINGS[0] = decryptDes("", "");
        STRINGS[1] = decryptDes("", "");
        STRINGS[2] = decryptXor("", "");
        STRINGS[3] = decryptXor("", "");
        STRINGS[4] = decryptDes("", "");
        STRINGS[5] = decryptDes("", "");
        STRINGS[6] = decryptDes("", "");
        STRINGS[7] = decryptCipher("", "");
        STRINGS[8] = decryptCipher("", "");
        STRINGS[9] = decryptXor("", "");
        STRINGS[10] = decryptDes("", "");
        STRINGS[11] = decryptDes("", "");
        STRINGS[12] = decryptDes("", "");
        STRINGS[13] = decryptDes("", "");
        STRINGS[14] = decryptCipher("", "");
        STRINGS[15] = decryptDes("", "");
        STRINGS[16] = decryptCipher("", "");
    }

    public NicknameCommand() {
        // Passes entries 0 and 1 plus a two-element array built from entries 2 and 3 to the
        // Command constructor.
        super(STRINGS[0],
                STRINGS[1],
                new String[]{STRINGS[2],
                        STRINGS[3]});
    }

    @Override
    public void execute(String[] args) {
        // args[0] is only ever handed to showSyntax, so fewer than two elements means no
        // subcommand word was given.
        if (args.length < 2) {
            sendChatMessage(STRINGS[4]);
            return;
        }
        if (args[1].equalsIgnoreCase(STRINGS[5])) {
            showSyntax(args[0]);
            return;
        }
        if (args.length < 3) {
            sendChatMessage(STRINGS[6]);
            return;
        }
        // With three arguments, only the subcommand matching entry 7 gets past this check, and
        // that is what keeps args[3] in range for the add branch below.
        if (args.length < 4 && !args[1].equalsIgnoreCase(STRINGS[7])) {
            sendChatMessage(STRINGS[8]);
            return;
        }
        if (args[1].equalsIgnoreCase(STRINGS[9])) {
            // Passes args[2] and args[3] to Nicknames.addNickname and confirms with args[2]
            // appended to entry 10.
            Nicknames.addNickname(args[2], args[3]);
            sendChatMessage(STRINGS[10] + args[2]);
        } else if(args[1].equalsIgnoreCase(STRINGS[11])) {
            // Removal is attempted only after hasNickname confirms an entry, so an unknown name
            // gets the message built from entries 13 and 14 instead.
            if (Nicknames.hasNickname(args[2])) {
                Nicknames.removeNickname(args[2]);
                sendChatMessage(STRINGS[12] + args[2]);
            }
            else {
                sendChatMessage(STRINGS[13] + args[2] + STRINGS[14]);
            }
        } else {
            // Any other subcommand word is echoed back between entries 15 and 16.
            sendChatMessage(STRINGS[15] + args[1] + STRINGS[16]);
        }
    }

    /**
     * Hashes the UTF-8 bytes of input_key with MessageDigest and uses the whole digest as the key,
     * then decrypts the Base64-decoded input and reads the result as UTF-8; any exception is
     * printed and null is returned.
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
     * Follows the same steps as decryptCipher, but Arrays.copyOf cuts the digest to 8 bytes, or
     * zero-pads it if it is shorter, because DES takes an 8-byte key.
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
     * Base64-decodes input into text, then XORs each char with the key char at its position modulo
     * the key length, so with a 3-char key the char at index 4 uses key char 1; unlike the other
     * two decoders, this one has no catch.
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
