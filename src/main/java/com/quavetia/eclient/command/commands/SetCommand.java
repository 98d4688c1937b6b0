/*
 * Handles a chat command that changes one setting of a client module, using the arguments as
 * module name (args[1]), setting name (args[2]) and new value (args[3]). It looks the module up in
 * Xulu.MODULE_MANAGER, scans Xulu.VALUE_MANAGER for a setting of that name, then parses the new
 * value as a boolean, an option string or a number, depending on the kind of setting. Every chat
 * text is read from the static stringConstants table, and every index from intConstants. Both
 * tables are built once in the static initializer, and the int table must be built first because
 * the string table's size and slots come from it.
 */
package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.module.Module;
import com.quavetia.eclient.util.Wrapper;

import dev.xulu.settings.Value;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SetCommand extends Command {
    /**
     * Chat texts and command metadata, filled by initStringConstants; each slot is reached only
     * through an intConstants entry, never by a literal index.
     */
    private static String[] stringConstants;
    /**
     * Indexes, argument positions and sizes used across the class, including the Cipher mode and
     * DES key length used by the decoders.
     */
    private static int[] intConstants;

    static {
        // Must run before initStringConstants: that method sizes its array with intConstants[22]
        // and its decoders read intConstants[0], [2] and [8].
        initIntConstants();
        initStringConstants();
    }

    public SetCommand() {
        // Reads Xulu.MODULE_MANAGER when the command is constructed, so the manager must already
        // exist, and the third argument is a single string holding the module list's toString
        // output.
        super(SetCommand.stringConstants[SetCommand.intConstants[0]], SetCommand.stringConstants[SetCommand.intConstants[1]], new String[] {
          Xulu.MODULE_MANAGER.getModules().toString()
        });

    }

    @Override
    public void execute(final String[] args) {
        // intConstants[2] is 2, so a call with only args[0] gets a usage message before args[1] is
        // touched.
        if (this.isLess(args.length, SetCommand.intConstants[2])) {
            this.sendChatMessage(SetCommand.stringConstants[SetCommand.intConstants[2]]);
            return;
        }
        // When args[1] matches the constant keyword, ignoring case, the syntax for args[0] is
        // shown instead of setting anything.
        if (this.isNonZero(args[SetCommand.intConstants[1]].equalsIgnoreCase(SetCommand.stringConstants[SetCommand.intConstants[3]]) ? 1 : 0)) {
            this.showSyntax(args[SetCommand.intConstants[0]]);
            return;
        }
        if (this.isLess(args.length, SetCommand.intConstants[3])) {
            this.sendChatMessage(SetCommand.stringConstants[SetCommand.intConstants[4]]);
            return;
        }
        // After the checks against 3 and intConstants[4], args[3] is known to exist for every
        // branch below.
        if (this.isLess(args.length, SetCommand.intConstants[4])) {
            this.sendChatMessage(SetCommand.stringConstants[SetCommand.intConstants[5]]);
            return;
        }
        // A null result means no module with that name, and the command stops with a message.
        final Module module = Xulu.MODULE_MANAGER.getModuleByName(args[SetCommand.intConstants[1]]);
        if (this.isNull(module)) {
            this.sendChatMessage(SetCommand.stringConstants[SetCommand.intConstants[6]]);
            return;
        }
        Value value = null;
        // The loop does not stop at the first match, so when two settings share a name ignoring
        // case, the last one returned by getValuesByMod is used.
        final Iterator<Value> iterator = Xulu.VALUE_MANAGER.getValuesByMod(module).iterator();
        while (this.isNonZero(iterator.hasNext() ? 1 : 0)) {
            final Value candidate = iterator.next();
            if (this.isNonZero(candidate.getName().equalsIgnoreCase(args[SetCommand.intConstants[2]]) ? 1 : 0)) {
                value = candidate;
            }
            "".length();
            if (" ".length() >= 0) {
                continue;
            }
            return;
        }
        if (this.isNull(value)) {
            this.sendChatMessage(SetCommand.stringConstants[SetCommand.intConstants[7]]);
            return;
        }
        // Compares by reference: the setting must belong to this exact Module instance, not just
        // one with an equal name.
        if (this.isNotSame(value.getParentMod(), module)) {
            this.sendChatMessage(new StringBuilder().append(module.getDisplayName()).append(SetCommand.stringConstants[SetCommand.intConstants[8]]).append(value.getName()).toString());
            return;
        }
        // Any exception thrown while parsing or storing the value is handled by the catch below,
        // so a bad argument reports a chat message rather than leaving the command.
        try {
            if (this.isNonZero(value.isToggle() ? 1 : 0)) {
                // Boolean.parseBoolean yields true only for "true" in any case, so "TRUE" sets
                // true and "yes" or "1" set false without an error; the reply shows the stored
                // value in upper case.
                value.setValue(Boolean.parseBoolean(args[SetCommand.intConstants[3]]));
                this.sendChatMessage(new StringBuilder().append(SetCommand.stringConstants[SetCommand.intConstants[9]]).append(value.getName()).append(SetCommand.stringConstants[SetCommand.intConstants[10]]).append(String.valueOf(value.getValue()).toUpperCase()).toString());
                "".length();
                if (-" ".length() >= " ".length()) {
                    return;
                }
            }
            else if (this.isNonZero(value.isMode() ? 1 : 0)) {
                // The new option must be found by contains exactly as typed; the value is stored
                // as given, and only the echo in the reply is upper-cased.
                if (this.isNonZero(value.getOptions().contains(args[SetCommand.intConstants[3]]) ? 1 : 0)) {
                    value.setValue(args[SetCommand.intConstants[3]]);
                    this.sendChatMessage(new StringBuilder().append(SetCommand.stringConstants[SetCommand.intConstants[11]]).append(value.getName()).append(SetCommand.stringConstants[SetCommand.intConstants[12]]).append(args[SetCommand.intConstants[3]].toUpperCase()).toString());
                    "".length();
                    if (((0xD8 ^ 0x89 ^ (0x84 ^ 0x97)) & ("   ".length() ^ (0x82 ^ 0xC3) ^ -" ".length())) != 0x0) {
                        return;
                    }
                }
                else {
                    this.sendChatMessage(new StringBuilder().append(SetCommand.stringConstants[SetCommand.intConstants[13]]).append(args[SetCommand.intConstants[3]]).append(SetCommand.stringConstants[SetCommand.intConstants[14]]).toString());
                    "".length();
                    if ("   ".length() <= 0) {
                        return;
                    }
                }
            }
            else if (this.isNonZero(value.isNumber() ? 1 : 0)) {
                // determineNumber classifies the current value, not the argument, so the stored
                // number keeps its existing type; each kind is tested against a different
                // constant, and one that matches none gets its own message and return.
                if (this.isNonZero(Wrapper.getFileManager().determineNumber(value.getValue()).equalsIgnoreCase(SetCommand.stringConstants[SetCommand.intConstants[15]]) ? 1 : 0)) {
                    // Integer.parseInt rejects decimals, so "2.5" on an integer setting throws
                    // NumberFormatException and goes to the catch, while "7" stores 7.
                    value.setValue(Integer.parseInt(args[SetCommand.intConstants[3]]));
                    "".length();
                    if (null != null) {
                        return;
                    }
                }
                else if (this.isNonZero(Wrapper.getFileManager().determineNumber(value.getValue()).equalsIgnoreCase(SetCommand.stringConstants[SetCommand.intConstants[16]]) ? 1 : 0)) {
                    value.setValue(Float.parseFloat(args[SetCommand.intConstants[3]]));
                    "".length();
                    if (" ".length() < 0) {
                        return;
                    }
                }
                else if (this.isNonZero(Wrapper.getFileManager().determineNumber(value.getValue()).equalsIgnoreCase(SetCommand.stringConstants[SetCommand.intConstants[17]]) ? 1 : 0)) {
                    value.setValue(Double.parseDouble(args[SetCommand.intConstants[3]]));
                    "".length();
                    if (((0xA3 ^ 0xBC ^ "   ".length()) & (142 + 63 - 99 + 73 ^ 34 + 9 - -85 + 47 ^ -" ".length())) > " ".length()) {
                        return;
                    }
                }
                else {
                    this.sendChatMessage(SetCommand.stringConstants[SetCommand.intConstants[18]]);
                    return;
                }
                // Reached only after one of the three parses succeeded, so the reply echoes the
                // raw argument, for example "2.50" rather than the parsed 2.5.
                this.sendChatMessage(new StringBuilder().append(SetCommand.stringConstants[SetCommand.intConstants[19]]).append(value.getName()).append(SetCommand.stringConstants[SetCommand.intConstants[20]]).append(args[SetCommand.intConstants[3]]).toString());
            }
        }
        catch (Exception ex) {
            // Prints the trace and sends a generic failure message; setValue is not reached when
            // parsing throws, so the setting keeps its old value.
            ex.printStackTrace();
            this.sendChatMessage(SetCommand.stringConstants[SetCommand.intConstants[21]]);
            return;
        }
        "".length();
        if ("  ".length() == " ".length()) {
            return;
        }
    }

    private static void initIntConstants()
    {
        // The table has 23 slots; slots 0 to 21 index stringConstants and slot 22 gives its
        // length.
        intConstants = new int[23];
        intConstants[0] = (0x78 ^ 0x26 ^ (0x10 ^ 0x6D)) & (5 ^ 0x79 ^ (0xDA ^ 0x85) ^ -" ".length());
        // Slots 1 to 3 are the lengths of one-, two- and three-space strings, so 1, 2 and 3, which
        // are also the argument positions used by execute.
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x16 ^ 0x12;
        intConstants[5] = 0x70 ^ 0x75;
        intConstants[6] = 0x38 ^ 0x57 ^ (0xC1 ^ 0xA8);
        intConstants[7] = 0x3B ^ 0x5B ^ (0xC2 ^ 0xA5);
        intConstants[8] = 0xAC ^ 0xA5 ^ " ".length();
        intConstants[9] = 81 + 50 - 9 + 65 ^ 24 + 82 - 27 + 99;
        intConstants[10] = 0xF6 ^ 0xA4 ^ (0xB ^ 0x53);
        intConstants[11] = " ".length() ^ (0x1F ^ 0x15);
        intConstants[12] = 0x1F ^ 0x13;
        intConstants[13] = 0xC8 ^ 0xC5;
        intConstants[14] = 0x1D ^ 0x3C ^ (0x5D ^ 0x72);
        intConstants[15] = 0x38 ^ 0x37;
        intConstants[16] = 0x95 ^ 0xB1 ^ (0x8E ^ 0xBA);
        intConstants[17] = 0x1D ^ 0xC;
        intConstants[18] = 0x65 ^ 0x77;
        intConstants[19] = 0x4B ^ 0x58;
        intConstants[20] = 0xDB ^ 0xC3 ^ (0x48 ^ 0x44);
        intConstants[21] = 0x78 ^ 0x35 ^ (0x3E ^ 0x66);
        intConstants[22] = 0x47 ^ 0x30 ^ (0xE4 ^ 0x85);
    }

    private static void initStringConstants()
    {
        // Each slot is filled by one of the three decoders; a decoder that fails leaves null in
        // its slot rather than stopping class loading, except decodeXor, which has no catch.
        stringConstants = new String[intConstants[22]];
        stringConstants[intConstants[0]] = decryptCipher("", "");
        stringConstants[intConstants[1]] = decodeXor("", "");
        stringConstants[intConstants[2]] = decodeXor("", "");
        stringConstants[intConstants[3]] = decryptCipher("", "");
        stringConstants[intConstants[4]] = decryptCipher("", "");
        stringConstants[intConstants[5]] = decryptDes("", "");
        stringConstants[intConstants[6]] = decryptCipher("", "");
        stringConstants[intConstants[7]] = decryptCipher("", "");
        stringConstants[intConstants[8]] = decryptDes("", "");
        stringConstants[intConstants[9]] = decryptDes("", "");
        stringConstants[intConstants[10]] = decryptCipher("", "");
        stringConstants[intConstants[11]] = decryptCipher("", "");
        stringConstants[intConstants[12]] = decodeXor("", "");
        stringConstants[intConstants[13]] = decodeXor("", "");
        stringConstants[intConstants[14]] = decryptDes("", "");
        stringConstants[intConstants[15]] = decryptCipher("", "");
        stringConstants[intConstants[16]] = decryptCipher("", "");
        stringConstants[intConstants[17]] = decryptDes("", "");
        stringConstants[intConstants[18]] = decodeXor("", "");
        stringConstants[intConstants[19]] = decodeXor("", "");
        stringConstants[intConstants[20]] = decryptDes("", "");
        stringConstants[intConstants[21]] = decryptCipher("", "");
    }

    // Decrypts a Base64 string with a key derived from the digest of the given key string.
    private static String decryptCipher(final String encoded, final String key) {
        try {
            // The key bytes are the digest of the UTF-8 key text, so the key length is whatever
            // the digest algorithm produces.
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // intConstants[2] is 2, the value Cipher defines as DECRYPT_MODE.
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // Decrypts a Base64 string with DES, using the first bytes of the key string's digest as the key.
    private static String decryptDes(final String encoded, final String key) {
        try {
            // The digest is cut to its first intConstants[8] bytes, matching the fixed key size
            // DES expects.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // Decodes a Base64 string and XORs each character with the repeating key.
    private static String decodeXor(String encoded, final String key) {
        // The input is Base64-decoded to text first; the XOR then works on chars, not bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int index = intConstants[0];
        while (isLess(index, length)) {
            final char c = chars[index];
            // keyIndex wraps with the modulo, so a short key repeats; for example, the char 'A'
            // (65) with key char 'a' (97) gives 65 ^ 97 = 32, a space.
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            index++;
            "".length();
            if (-" ".length() > -" ".length()) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    /**
     * Small predicates used by execute and decodeXor; isNotSame tests reference identity, not
     * equals.
     */
    private static boolean isNotSame(final Object o, final Object o2) {
        return o != o2;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }
}
