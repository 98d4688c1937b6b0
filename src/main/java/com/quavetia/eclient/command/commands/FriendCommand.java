/*
 * Handles a chat command that adds names to or removes them from the friend list kept in Friends.
 * The static initializer builds an int table first and a string table second. Every array index,
 * every chat message and the three values given to the Command constructor are read from those two
 * tables. execute checks the argument count, picks an action by comparing args[1] with stored
 * keywords, and reports each result through sendChatMessage. Each stored string comes from one of
 * three decoders: decryptDes, decryptWithDigestKey or xorDecode.
 */
package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.friend.Friend;
import com.quavetia.eclient.friend.Friends;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FriendCommand extends Command
{
    /**
     * Text table read through indices from constants; filled once by initMessages, and an entry is
     * null when its decoder caught an exception.
     */
    private static String[] messages;
    /**
     * Integer table used both as array indices and as the messages array size; filled by
     * initConstants.
     */
    private static int[] constants;
    static {
        // Must run before initMessages, which reads constants for the array size and every index;
        // in the other order it would throw a NullPointerException while the class loads.
        initConstants();
        initMessages();
    }
    private static boolean isTrue(final int i) {
        return i != 0;
    }

    @Override
    public void execute(final String[] args) {
        // constants[2] is 2, so a call with fewer than two arguments gets a usage message, which
        // also keeps args[1] from being read out of range below.
        if (isLess(args.length, FriendCommand.constants[2])) {
            this.sendChatMessage(FriendCommand.messages[FriendCommand.constants[4]]);
            return;
        }
        // Case-insensitive match of the subcommand against a stored keyword; on a match the syntax
        // for args[0] is shown instead of changing the list.
        if (isTrue(args[FriendCommand.constants[1]].equalsIgnoreCase(FriendCommand.messages[FriendCommand.constants[5]]) ? 1 : 0)) {
            this.showSyntax(args[FriendCommand.constants[0]]);
            return;
        }
        // constants[3] is 3; the add and remove paths read args[2], so a call with only two
        // arguments stops here with a message.
        if (isLess(args.length, FriendCommand.constants[3])) {
            this.sendChatMessage(FriendCommand.messages[FriendCommand.constants[6]]);
            return;
        }
        // The name in args[2] is wrapped once and used both for the contains test and for the name
        // passed to Friends.
        final Friend friend = new Friend(args[FriendCommand.constants[2]]);
        if (isTrue(args[FriendCommand.constants[1]].equalsIgnoreCase(FriendCommand.messages[FriendCommand.constants[7]]) ? 1 : 0)) {
            // Adds only when the list does not already hold this Friend, so a duplicate add leaves
            // the list unchanged and sends the other message.
            if (isZero(Friends.getFriends().contains(friend) ? 1 : 0)) {
                Friends.addFriend(friend.getUsername());
                this.sendChatMessage(String.valueOf(new StringBuilder().append(friend.getUsername()).append(FriendCommand.messages[FriendCommand.constants[8]])));
                "".length();
                if (null != null) {
                    return;
                }
            }
            else {
                this.sendChatMessage(String.valueOf(new StringBuilder().append(friend.getUsername()).append(FriendCommand.messages[FriendCommand.constants[9]])));
                "".length();
                if (" ".length() == -" ".length()) {
                    return;
                }
            }
        }
        else if (isTrue(args[FriendCommand.constants[1]].equalsIgnoreCase(FriendCommand.messages[FriendCommand.constants[10]]) ? 1 : 0)) {
            // getFriendByName returning null means the name is not on the list, so nothing is
            // deleted and the other message is sent.
            if (isNotNull(Friends.getFriendByName(friend.getUsername()))) {
                Friends.delFriend(friend.getUsername());
                this.sendChatMessage(String.valueOf(new StringBuilder().append(friend.getUsername()).append(FriendCommand.messages[FriendCommand.constants[11]])));
                "".length();
                if (" ".length() < 0) {
                    return;
                }
            }
            else {
                this.sendChatMessage(String.valueOf(new StringBuilder().append(friend.getUsername()).append(FriendCommand.messages[FriendCommand.constants[12]])));
                "".length();
                if (null != null) {
                    return;
                }
            }
        }
        else {
            // Unrecognised subcommand: the raw args[1] is echoed back between two stored message
            // pieces.
            this.sendChatMessage(String.valueOf(new StringBuilder().append(FriendCommand.messages[FriendCommand.constants[13]]).append(args[FriendCommand.constants[1]]).append(FriendCommand.messages[FriendCommand.constants[14]])));
        }
    }

    // Decrypts a Base64 DES ciphertext with a key derived from the digest of the password.
    private static String decryptDes(String key, final String password) {
        try {
            // The key is the digest of the UTF-8 password, cut down or zero-padded by
            // Arrays.copyOf to constants[8] bytes.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), FriendCommand.constants[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // constants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(FriendCommand.constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(key.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isLess(final int i, final int n) {
        return i < n;
    }

    private static void initMessages() {
        // Each entry is decoded once here at class load, and later calls only read the array.
        FriendCommand.messages = new String[FriendCommand.constants[15]];
        FriendCommand.messages[FriendCommand.constants[0]] = decryptDes("", "");
        FriendCommand.messages[FriendCommand.constants[1]] = decryptWithDigestKey("", "");
        FriendCommand.messages[FriendCommand.constants[2]] = decryptDes("", "");
        FriendCommand.messages[FriendCommand.constants[3]] = xorDecode("", "");
        FriendCommand.messages[FriendCommand.constants[4]] = decryptDes("", "");
        FriendCommand.messages[FriendCommand.constants[5]] = decryptDes("", "");
        FriendCommand.messages[FriendCommand.constants[6]] = decryptDes("", "");
        FriendCommand.messages[FriendCommand.constants[7]] = decryptDes("", "");
        FriendCommand.messages[FriendCommand.constants[8]] = decryptDes("", "");
        FriendCommand.messages[FriendCommand.constants[9]] = xorDecode("", "");
        FriendCommand.messages[FriendCommand.constants[10]] = decryptDes("", "");
        FriendCommand.messages[FriendCommand.constants[11]] = xorDecode("", "");
        FriendCommand.messages[FriendCommand.constants[12]] = decryptDes("", "");
        FriendCommand.messages[FriendCommand.constants[13]] = decryptWithDigestKey("", "");
        FriendCommand.messages[FriendCommand.constants[14]] = decryptWithDigestKey("", "");
    }

    // Decrypts a Base64 ciphertext using the full digest of the password as key.
    private static String decryptWithDigestKey(final String encoded, final String password) {
        try {
            // Unlike decryptDes, the full digest is used as key bytes with no truncation.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(FriendCommand.constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // Decodes Base64 text and XORs it with the repeating key.
    private static String xorDecode(final String encoded, final String key) {
        final String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = FriendCommand.constants[0];
        final char[] decodedChars = decoded.toCharArray();
        int length = decodedChars.length;
        int i = FriendCommand.constants[0];
        while (isLess(i, length)) {
            // keyIndex modulo the key length cycles through the key, so a three-character key is
            // used at positions 0, 1, 2, 0, 1 and so on; for example, 'A' (65) XOR a space (32)
            // gives 'a' (97).
            sb.append((char)(decodedChars[i] ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if ("  ".length() < 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static void initConstants() {
        (FriendCommand.constants = new int[16])[0] = (106 + 107 - 91 + 27 ^ 63 + 32 - 22 + 108) & (135 + 110 - 96 + 21 ^ 60 + 121 - 121 + 78 ^ -" ".length());
        FriendCommand.constants[1] = " ".length();
        FriendCommand.constants[2] = "  ".length();
        FriendCommand.constants[3] = "   ".length();
        FriendCommand.constants[4] = 0x61 ^ 0x65;
        FriendCommand.constants[5] = 0xa3 ^ 0x8c ^ (0x96 ^ 0xbc);
        FriendCommand.constants[6] = 81 + 2 - -24 + 88 ^ 152 + 142 - 284 + 187;
        FriendCommand.constants[7] = 103 + 86 - 55 + 53 ^ 129 + 126 - 173 + 106;
        FriendCommand.constants[8] = 0x56 ^ 0x5e;
        FriendCommand.constants[9] = 0xcb ^ 0xa7 ^ (0x21 ^ 0x44);
        FriendCommand.constants[10] = 0x5b ^ 0x51;
        FriendCommand.constants[11] = 26 + 11 - -11 + 102 ^ 31 + 130 - 100 + 96;
        FriendCommand.constants[12] = 0xb7 ^ 0xbb;
        FriendCommand.constants[13] = 0x7f ^ 0x72;
        FriendCommand.constants[14] = 133 + 170 - 200 + 68 ^ 123 + 60 - 29 + 11;
        FriendCommand.constants[15] = 0x9f ^ 0x90;
    }

    /**
     * Used to negate the boolean result of contains after it is turned into 1 or 0.
     */
    private static boolean isZero(final int n) {
        return n == 0;
    }

    public FriendCommand() {
        // Reads messages and constants, which the static initializer has already filled before any
        // instance exists.
        super(FriendCommand.messages[FriendCommand.constants[0]], FriendCommand.messages[FriendCommand.constants[1]], new String[] { FriendCommand.messages[FriendCommand.constants[2]], FriendCommand.messages[FriendCommand.constants[3]] });
    }
}
