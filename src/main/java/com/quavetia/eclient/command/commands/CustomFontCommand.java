/*
 * Implements a chat command that switches the client's font renderers, reports the current fonts
 * and lists the available fonts. The command's constructor strings, subcommand words and chat
 * messages all come from a static string table. Three decoders fill that table once at class load,
 * and it is read through indices held in a parallel int table. execute treats args[1] as the
 * subcommand and calls Xulu's static setters, or reads CFontManager's renderer fields. The int
 * table must be built before the string table, because the string table's size and every slot
 * index come from it.
 */
package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.font.CFontManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CustomFontCommand extends Command {

    /**
     * Slots are only ever read as stringTable[intTable[k]]. A decoder that fails leaves its slot
     * null.
     */
    private static String[] stringTable;
    private static int[] intTable;
    // Strings are stored encoded and decoded once when the class loads
    static {
        // initStringTable reads intTable for its size and indices, so swapping these two calls
        // would dereference a null intTable.
        initIntTable();
        initStringTable();
    }

    public CustomFontCommand() {
        // Passes two table strings and an eight-element string array to the Command constructor,
        // each picked by an intTable index.
        super(stringTable[intTable[0]], stringTable[intTable[1]], new String[]{stringTable[intTable[3]], stringTable[intTable[4]], stringTable[intTable[5]], stringTable[intTable[6]], stringTable[intTable[7]], stringTable[intTable[8]], stringTable[intTable[2]], stringTable[intTable[9]]});
    }

    /**
     * Hashes the UTF-8 bytes of the key with MessageDigest and uses the whole digest as the key
     * bytes. It Base64-decodes the input and decrypts it with Cipher. The mode intTable[3] is 2,
     * which equals Cipher.DECRYPT_MODE. Any exception is printed and yields null instead of
     * propagating.
     */
    private static String decryptAes(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Returns false only for 0. Callers turn booleans into 1 or 0 and test them through this
     * method.
     */
    private static boolean isNonZero(int n) {
        boolean bl = true;
        if (n == 0) {
            bl = false;
        }
        return bl;
    }

    /**
     * The exact inverse of isNonZero. It returns true only for 0.
     */
    private static boolean isZero(int n) {
        boolean bl = false;
        if (n == 0) {
            bl = true;
        }
        return bl;
    }

    private static void initStringTable() {
        // The array length comes from intTable[32]. Slots intTable[0] through intTable[31] are
        // filled, each by one of the three decoders.
        stringTable = new String[intTable[32]];
        stringTable[intTable[0]] = decryptAes("", "");
        stringTable[intTable[1]] = desDecrypt("", "");
        stringTable[intTable[3]] = xorDecode("", "");
        stringTable[intTable[4]] = xorDecode("", "");
        stringTable[intTable[5]] = xorDecode("", "");
        stringTable[intTable[6]] = decryptAes("", "");
        stringTable[intTable[7]] = desDecrypt("", "");
        stringTable[intTable[8]] = xorDecode("", "");
        stringTable[intTable[2]] = xorDecode("", "");
        stringTable[intTable[9]] = desDecrypt("", "");
        stringTable[intTable[10]] = xorDecode("", "");
        stringTable[intTable[11]] = desDecrypt("", "");
        stringTable[intTable[12]] = xorDecode("", "");
        stringTable[intTable[13]] = decryptAes("", "");
        stringTable[intTable[14]] = decryptAes("", "");
        stringTable[intTable[15]] = decryptAes("", "");
        stringTable[intTable[16]] = xorDecode("", "");
        stringTable[intTable[17]] = desDecrypt("", "");
        stringTable[intTable[18]] = desDecrypt("", "");
        stringTable[intTable[19]] = desDecrypt("", "");
        stringTable[intTable[20]] = xorDecode("", "");
        stringTable[intTable[21]] = decryptAes("", "");
        stringTable[intTable[22]] = desDecrypt("", "");
        stringTable[intTable[23]] = decryptAes("", "");
        stringTable[intTable[24]] = decryptAes("", "");
        stringTable[intTable[25]] = xorDecode("", "");
        stringTable[intTable[26]] = xorDecode("", "");
        stringTable[intTable[27]] = desDecrypt("", "");
        stringTable[intTable[28]] = xorDecode("", "");
        stringTable[intTable[29]] = decryptAes("", "");
        stringTable[intTable[30]] = decryptAes("", "");
        stringTable[intTable[31]] = xorDecode("", "");
    }

    /**
     * Several entries are lengths of space strings: intTable[1] is 1, intTable[3] is 2 and
     * intTable[4] is 3. These three serve as argument indices, the flag value and the cipher mode
     * throughout.
     */
    private static void initIntTable() {
        intTable = new int[33];
        intTable[0] = (0xef ^ 0xbe ^ (0xf2 ^ 0xaf)) & (0x9b ^ 0xa9 ^ (0x50 ^ 0x6e) ^ -" ".length());
        intTable[1] = " ".length();
        intTable[2] = 0x79 ^ 0x71;
        intTable[3] = "  ".length();
        intTable[4] = "   ".length();
        intTable[5] = 70 + 65 - 4 + 43 ^ 39 + 139 - 143 + 135;
        intTable[6] = 0x15 ^ 0x10;
        intTable[7] = 140 + 57 - 186 + 148 ^ 25 + 102 - 48 + 74;
        intTable[8] = 0x91 ^ 0x98 ^ (0x7a ^ 0x74);
        intTable[9] = 0x2c ^ 0x7d ^ (0x36 ^ 0x6e);
        intTable[10] = 0x9b ^ 0x91;
        intTable[11] = 0x5e ^ 0x40 ^ (0x15 ^ 0);
        intTable[12] = 0x79 ^ 0x75;
        intTable[13] = 0x90 ^ 0x9d;
        intTable[14] = 0x98 ^ 0x96;
        intTable[15] = 0x4c ^ 0x43;
        intTable[16] = 0xa0 ^ 0xb0;
        intTable[17] = 27 + 52 - -6 + 48 ^ 20 + 6 - -22 + 100;
        intTable[18] = 0x45 ^ 0x43 ^ (0xa9 ^ 0xbd);
        intTable[19] = 0xa8 ^ 0xbb;
        intTable[20] = 0x7c ^ 0x3f ^ (0xfb ^ 0xac);
        intTable[21] = 112 + 11 - 96 + 137 ^ 61 + 74 - 26 + 68;
        intTable[22] = 0x61 ^ 0x38 ^ (0xc4 ^ 0x8b);
        intTable[23] = 0x37 ^ 0x20;
        intTable[24] = 0x1a ^ 2;
        intTable[25] = 0xc7 ^ 0x82 ^ (0xdb ^ 0x87);
        intTable[26] = 0x53 ^ 0x49;
        intTable[27] = 0x32 ^ 0x23 ^ (0xa6 ^ 0xac);
        intTable[28] = 123 + 80 - 148 + 90 ^ 28 + 104 - 98 + 107;
        intTable[29] = 0x17 ^ 0xa;
        intTable[30] = 2 ^ 0x1c;
        intTable[31] = 0x21 ^ 0x3e;
        intTable[32] = 0x31 ^ 0x11;
    }

    /**
     * A plain strict comparison, used here to require more than intTable[1] arguments.
     */
    private static boolean isGreater(int n, int n2) {
        return n > n2;
    }

    /**
     * Base64-decodes the input as UTF-8 text, then XORs each character with a key character. The
     * key is cycled by keyIndex modulo its length. With a two-character key "ab", characters 0, 1
     * and 2 are XORed with 'a', 'b' and 'a'.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intTable[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = intTable[0];
        while (isLess(i, length)) {
            char c = chars[i];
            stringBuilder.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
            ++i;
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Works like decryptAes, but Arrays.copyOf cuts the digest down, or zero-pads it, to
     * intTable[2] bytes before it becomes the DES key spec.
     */
    private static String desDecrypt(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[2]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Override
    public void execute(String[] args) {
        // Needs at least two arguments so that args[1] exists. Otherwise control skips to the
        // fallback message at the end.
        if (isGreater(args.length, intTable[1])) {
            // Shows the syntax using args[0] and stops, so no other subcommand is checked.
            if (isNonZero(args[intTable[1]].equalsIgnoreCase(stringTable[intTable[10]]) ? 1 : 0)) {
                showSyntax(args[intTable[0]]);
                return;
            }
            // These checks are separate ifs rather than else-if. After one match, the remaining
            // entries are still compared with the same word.
            if (isNonZero(args[intTable[1]].equalsIgnoreCase(stringTable[intTable[11]]) ? 1 : 0)) {
                Xulu.setcFontRendererDefault();
            }
            if (isNonZero(args[intTable[1]].equalsIgnoreCase(stringTable[intTable[12]]) ? 1 : 0)) {
                Xulu.setXdolfFontRendererDefault();
            }
            if (isNonZero(args[intTable[1]].equalsIgnoreCase(stringTable[intTable[13]]) ? 1 : 0)) {
                sendChatMessage(stringTable[intTable[14]]);
            }
            if (isNonZero(args[intTable[1]].equalsIgnoreCase(stringTable[intTable[15]]) ? 1 : 0)) {
                // Builds the reply from a prefix, the custom font's name, a separator and its
                // point size.
                sendChatMessage(String.valueOf(new StringBuilder().append(stringTable[intTable[16]]).append(CFontManager.customFont.getFont().getFontName()).append(stringTable[intTable[17]]).append(CFontManager.customFont.getFont().getSize())));
            }
            if (isNonZero(args[intTable[1]].equalsIgnoreCase(stringTable[intTable[18]]) ? 1 : 0)) {
                // The Xdolf-style renderer wraps its AWT font one level deeper, hence the double
                // getFont(). getName is used here, whereas the custom font above uses getFontName.
                sendChatMessage(String.valueOf(new StringBuilder().append(stringTable[intTable[19]]).append(CFontManager.xFontRenderer.getFont().getFont().getName()).append(stringTable[intTable[20]]).append(CFontManager.xFontRenderer.getFont().getFont().getSize())));
            }
            if (isNonZero(args[intTable[1]].equalsIgnoreCase(stringTable[intTable[21]]) ? 1 : 0)) {
                sendChatMessage(stringTable[intTable[22]]);
                // The first flag starts at intTable[1], which is 1. The first font replaces the
                // initial text, and the flag then drops to intTable[0]. For fonts {A, B, C}, the
                // result is "A", the separator, "B", the separator, then "C". An empty font array
                // sends the initial text unchanged.
                String fontList = stringTable[intTable[23]];
                int first = intTable[1];
                String[] fonts = Xulu.getFonts();
                int length = fonts.length;
                int i = intTable[0];
                while (isLess(i, length)) {
                    String font = fonts[i];
                    if (isNonZero(first)) {
                        fontList = font;
                    } else {
                        fontList = String.valueOf(new StringBuilder().append(fontList).append(stringTable[intTable[24]]).append(font));
                    }
                    first = intTable[0];
                    ++i;
                }
                sendChatMessage(fontList);
            }
            if (isNonZero(args[intTable[1]].equalsIgnoreCase(stringTable[intTable[25]]) ? 1 : 0)) {
                // The font name is args[2] (intTable[3]) and the size is args[3] (intTable[4]).
                // Fewer than three arguments gets one message. A count below intTable[5] gets
                // another, and that check has to guard the args[3] read below.
                if (isLess(args.length, intTable[4])) {
                    sendChatMessage(stringTable[intTable[26]]);
                    return;
                }
                if (isLess(args.length, intTable[5])) {
                    sendChatMessage(stringTable[intTable[27]]);
                    return;
                }
                // Integer.parseInt throws NumberFormatException on a non-numeric size. A size of 0
                // returns silently and leaves the renderer unchanged.
                if (isZero(Integer.parseInt(args[intTable[4]]))) return;
                // The size text is parsed a second time here. The value parsed on the previous
                // line is not kept.
                Xulu.setCFontRenderer(args[intTable[3]], Integer.parseInt(args[intTable[4]]));
            }
            // Mirrors the branch above with the same argument positions and checks, but calls the
            // Xdolf renderer setter.
            if (isNonZero(args[intTable[1]].equalsIgnoreCase(stringTable[intTable[28]]) ? 1 : 0)) {
                if (isLess(args.length, intTable[4])) {
                    sendChatMessage(stringTable[intTable[29]]);
                    return;
                }
                if (isLess(args.length, intTable[5])) {
                    sendChatMessage(stringTable[intTable[30]]);
                    return;
                }
                if (isZero(Integer.parseInt(args[intTable[4]]))) return;
                Xulu.setXdolfFontRenderer(args[intTable[3]], Integer.parseInt(args[intTable[4]]));
            }
            // Returns after the subcommand checks, whether or not any matched, so the message
            // below is sent only when there are fewer than two arguments.
            return;
        }
        sendChatMessage(stringTable[intTable[31]]);
    }

    /**
     * A strict less-than, used both as the loop bound in the decoders and font listing and for the
     * minimum argument-count checks.
     */
    private static boolean isLess(int n, int n2) {
        return n < n2;
    }
}
