/*
 * Implements a chat command that sets a module's key binding from a module name and a key name,
 * replying with messages from a static string table. A static block builds the integer index table
 * first, then decodes seven string slots through three decoders that all read that table. execute
 * checks argument counts and a help keyword, then looks the module up by name in the module
 * manager. It stores the LWJGL key index for the upper-cased key name and confirms with the
 * module's display name and the key.
 */
package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.module.Module;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.lwjgl.input.Keyboard;

public class BindCommand extends Command {

    private static String[] bindStrings;
    private static int[] bindInts;
    static {
        initIntConstants();
        initStrings();
    }
    // Base64-decodes the input, then XORs it with the repeating key
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] key_chars = key.toCharArray();
        // Starts at key index 0, so with a two-character key, input positions 0, 1 and 2 use key
        // characters 0, 1 and 0. The key must be non-empty whenever the decoded text is, or the
        // modulo divides by zero.
        int keychar_position = bindInts[0];
        for (char ch : encoded.toCharArray()) {
            sb.append((char) (ch ^ key_chars[keychar_position % key_chars.length]));
            "".length();
            keychar_position++;
            "".length();
            if (-"  ".length() >= 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    private static void initIntConstants() {
        bindInts = new int[9];
        bindInts[0] = (0xff ^ 0x9c) & ~(0xf8 ^ 0x9b);
        bindInts[1] = " ".length();
        bindInts[2] = "  ".length();
        bindInts[3] = "   ".length();
        bindInts[4] = 39 ^ 35;
        bindInts[5] = 0xb8 ^ 0xa8 ^ (0x3d ^ 0x28);
        // Addition binds tighter than XOR, so this is 196 ^ 194 = 6, and the line below is 192 ^
        // 199 = 7, the table length.
        bindInts[6] = 125 + 157 - 113 + 27 ^ 179 + 124 - 178 + 69;
        bindInts[7] = 133 + 86 - 56 + 29 ^ 146 + 70 - 119 + 102;
        bindInts[8] = 0x1e ^ 0x7a ^ (0xe2 ^ 0x8e);
    }
    @Override
    public void execute(String[] args) {
        // Fewer than two arguments, for example the command word alone, gets the message in slot
        // 2.
        if (isLess(args.length, bindInts[2])) {
            sendChatMessage(bindStrings[bindInts[2]]);
        } else {
            // The keyword in slot 3 is checked before the three-argument requirement, so a
            // two-argument call with that keyword still shows syntax.
            if (isNonZero(args[bindInts[1]].equalsIgnoreCase(bindStrings[bindInts[3]]) ? 1 : 0)) {
                this.showSyntax(args[bindInts[0]]);
            } else if (isLess(args.length, bindInts[3])) {
                sendChatMessage(bindStrings[bindInts[4]]);
            } else {
                Module module = Xulu.MODULE_MANAGER.getModuleByName(args[bindInts[1]]);
                // An unknown name leaves every binding untouched and only sends the slot 5
                // message.
                if (isNull(module)) {
                    sendChatMessage(bindStrings[bindInts[5]]);
                } else {
                    // The reply shows the same upper-cased text that was passed to getKeyIndex.
                    module.setKey(Keyboard.getKeyIndex(args[bindInts[2]].toUpperCase()));
                    sendChatMessage(String.valueOf(new StringBuilder().append(module.getDisplayName())
                            .append(bindStrings[bindInts[6]]).append(args[bindInts[2]]
                                    .toUpperCase())));
                }
            }
        }
    }
    private static boolean isNull(Object object) {
        return object == null;
    }
    private static String decryptDigest(String encoded, String keyText) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(bindInts[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static boolean isNonZero(int value) {
        return value!=0;
    }
    public BindCommand() {
        super(bindStrings[bindInts[0]], bindStrings[bindInts[1]], new String[bindInts[0]]);
    }
    private static boolean isLess(int left, int right) {
        return left<right;
    }
    private static String decryptDes(String encoded, String keyText) {
        try {
            // bindInts[8] works out to 0x64 ^ 0x6c = 8, so the digest is cut to its first 8 bytes,
            // the DES key size. Failures print the trace and return null.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), bindInts[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(bindInts[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static void initStrings() {
        bindStrings = new String[bindInts[7]];
        bindStrings[bindInts[0]] = decryptDes("", "");
        bindStrings[bindInts[1]] = decryptDigest("", "");
        bindStrings[bindInts[2]] = decryptDigest("", "");
        bindStrings[bindInts[3]] = decryptDes("", "");
        bindStrings[bindInts[4]] = decryptDigest("", "");
        bindStrings[bindInts[5]] = xorDecode("", "");
        bindStrings[bindInts[6]] = decryptDigest("", "");
    }
}
