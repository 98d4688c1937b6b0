/*
 * Handles a help chat command that either shows the syntax for one entry or lists every command
 * from CommandManager as a line made of its name, a separator and its description. The same table
 * scheme is used as for the friend command. An int table is built first, and a string table is
 * then decoded from stored ciphertexts. The messages table supplies the header, separator, trailer
 * and the Command constructor's first two values.
 */
package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.command.CommandManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HelpCommand extends Command
{
    /**
     * Integer table used as indices, the messages size and the DES key length.
     */
    private static int[] constants;
    private static String[] messages;

    static {
        // Order matters, because initMessages sizes and indexes its array from constants.
        initConstants();
        initMessages();
    }

    private static boolean isLess(final int i, final int n) {
        return i < n;
    }

    private static void initMessages() {
        // Sized by constants[6], and each slot is filled exactly once at class load.
        HelpCommand.messages = new String[HelpCommand.constants[6]];
        HelpCommand.messages[HelpCommand.constants[0]] = decryptWithDigestKey("", "");
        HelpCommand.messages[HelpCommand.constants[1]] = decryptWithDigestKey("", "");
        HelpCommand.messages[HelpCommand.constants[2]] = decryptWithDigestKey("", "");
        HelpCommand.messages[HelpCommand.constants[3]] = xorDecode("", "");
        HelpCommand.messages[HelpCommand.constants[4]] = decryptDes("", "");
        HelpCommand.messages[HelpCommand.constants[5]] = decryptDes("", "");
    }

    private static boolean isTrue(final int i) {
        return i != 0;
    }

    // Decrypts a Base64 ciphertext using the full digest of the password as key.
    private static String decryptWithDigestKey(final String encoded, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // constants[2] is 2, which Cipher.init reads as DECRYPT_MODE.
            cipher.init(HelpCommand.constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isGreater(final int i, final int n) {
        return i > n;
    }

    public HelpCommand() {
        // The third argument is a new String array sized by constants[0], with every slot null.
        super(HelpCommand.messages[HelpCommand.constants[0]], HelpCommand.messages[HelpCommand.constants[1]], new String[HelpCommand.constants[0]]);
    }

    // Decodes Base64 text and XORs it with the repeating key.
    private static String xorDecode(final String encoded, final String key) {
        final String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = HelpCommand.constants[0];
        final char[] decodedChars = decoded.toCharArray();
        int length = decodedChars.length;
        int i = HelpCommand.constants[0];
        while (isLess(i, length)) {
            // The key index wraps by modulo, so the key repeats across the decoded text.
            sb.append((char)(decodedChars[i] ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (("   ".length() & ~"   ".length() & ~((0x8e ^ 0x89) & ~(0x1b ^ 0x1c))) != 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static void initConstants() {
        (HelpCommand.constants = new int[8])[0] = (156 + 226 - 191 + 46 ^ 56 + 135 - 120 + 99) & (15 + 38 - -46 + 149 ^ 106 + 112 - 86 + 59 ^ -" ".length());
        HelpCommand.constants[1] = " ".length();
        HelpCommand.constants[2] = "  ".length();
        HelpCommand.constants[3] = "   ".length();
        HelpCommand.constants[4] = 48 + 109 - 35 + 8 ^ 34 + 7 - 22 + 115;
        HelpCommand.constants[5] = 15 + 24 - -8 + 90 ^ 55 + 74 - 115 + 126;
        HelpCommand.constants[6] = 0x62 ^ 0x65 ^ " ".length();
        HelpCommand.constants[7] = 110 + 61 - 74 + 90 ^ 125 + 0 - 9 + 63;
    }

    // Decrypts a Base64 DES ciphertext with a key derived from the digest of the password.
    private static String decryptDes(String key, final String password) {
        try {
            // Digest bytes are truncated or zero-padded to constants[7] bytes to form the DES key.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), HelpCommand.constants[7]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(HelpCommand.constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(key.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Failures yield null, so a broken entry shows up as a null message later.
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public void execute(final String[] args) {
        // The && short-circuit reads args[1] only when there are more than constants[1] (one)
        // arguments, so a bare call goes straight to the listing.
        if (isGreater(args.length, HelpCommand.constants[1]) && isTrue(args[HelpCommand.constants[1]].equalsIgnoreCase(HelpCommand.messages[HelpCommand.constants[2]]) ? 1 : 0)) {
            this.showSyntax(args[HelpCommand.constants[0]]);
            return;
        }
        // The header is sent first, then one line per command in the iteration order of
        // getCommands, and the trailer last.
        this.sendChatMessage(HelpCommand.messages[HelpCommand.constants[3]]);
        final Iterator<Command> iterator = CommandManager.getCommands().iterator();
        while (isTrue(iterator.hasNext() ? 1 : 0)) {
            final Command c = iterator.next();
            // Each line is the command's name, then the stored separator, then its description,
            // joined in a StringBuilder.
            this.sendChatMessage(String.valueOf(new StringBuilder().append(c.getName()).append(HelpCommand.messages[HelpCommand.constants[4]]).append(c.getDescription())));
            "".length();
            if (((0x82 ^ 0xb4) & ~(0x25 ^ 0x13)) != 0) {
                return;
            }
        }
        this.sendChatMessage(HelpCommand.messages[HelpCommand.constants[5]]);
    }
}
