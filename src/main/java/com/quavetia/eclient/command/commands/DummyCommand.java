/*
 * Implements a chat command that adds or removes placeholder modules at runtime, registering each
 * in the shared module list held by Xulu.MODULE_MANAGER and giving it a button on a named panel of
 * the click GUI. The command's name, description, subcommand words, panel name and reply texts are
 * read from a string table that the static initializer fills by running encoded data through one
 * of three decoders, after first building an integer table that supplies every index and size.
 * execute dispatches on argument count and on the subcommand word in args[1]: three arguments
 * build a module from a name alone, four build one from a name and a second value.
 */
package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.dummy.DummyMod;
import com.quavetia.eclient.module.Module;

import dev.xulu.newgui.NewGUI;
import dev.xulu.newgui.Panel;
import dev.xulu.newgui.elements.ModuleButton;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DummyCommand extends Command {

    // Constant tables filled once by the static initializer below
    private static int[] intTable;
    /**
     * Sized by intTable[34], which evaluates to 34, so valid slots are 0 to 33; a slot holds null
     * when its decoder threw.
     */
    private static String[] stringTable;

    private static boolean intEquals(int a, int b) {
        return a == b;
    }

    /**
     * execute routes its tests through these one-line helpers, first turning each boolean into 1
     * or 0 so that isNonZero and isZero can check it.
     */
    private static boolean isNonZero(int i) {
        return i != 0;
    }

    // Decrypts Base64 data with a key derived from the digest of the given key string
    private static String decryptWithDigest(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // intTable[2] is 2, the value of Cipher.DECRYPT_MODE, so the cipher is set up to
            // decrypt rather than encrypt.
            cipher.init(intTable[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // On failure the stack trace is printed and null is returned, so the matching
            // string-table slot stays null instead of failing class initialization.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each entry evaluates to its own index: intTable[4] is (160^141)^(162^139) = 45^41 = 4, and
     * intTable[8] is (139+9-122+142)^(61+27-65+137) = 168^160 = 8, because + and - bind tighter
     * than ^.
     */
    private static void initIntTable() {
        intTable = new int[35];
        intTable[0] = (0xE3 ^ 0xBC) & ~(0x3C ^ 0x63);
        intTable[1] = " ".length();
        intTable[2] = "  ".length();
        intTable[3] = "   ".length();
        intTable[4] = 160 ^ 141 ^ (162 ^ 139);
        intTable[5] = 12 ^ 109 ^ (56 ^ 92);
        intTable[6] = 1 ^ 7;
        intTable[7] = 66 ^ 119 ^ (119 ^ 69);
        intTable[8] = 139 + 9 - 122 + 142 ^ 61 + 27 - 65 + 137;
        intTable[9] = 90 + 4 - 24 + 76 ^ 18 + 25 - -49 + 63;
        intTable[10] = 137 ^ 131;
        intTable[11] = 118 + 28 - 82 + 95 ^ 27 + 7 - -12 + 102;
        intTable[12] = 36 ^ 122 ^ (62 ^ 108);
        intTable[13] = 61 ^ 48;
        intTable[14] = 18 ^ 28;
        intTable[15] = 96 ^ 59 ^ (240 ^ 164);
        intTable[16] = 90 ^ 123 ^ (115 ^ 66);
        intTable[17] = 225 ^ 199 ^ (108 ^ 91);
        intTable[18] = 93 ^ 79;
        intTable[19] = 76 ^ 38 ^ (96 ^ 25);
        intTable[20] = 96 ^ 7 ^ (123 ^ 8);
        intTable[21] = 198 ^ 173 ^ (13 ^ 115);
        intTable[22] = 179 ^ 165;
        intTable[23] = 102 ^ 113;
        intTable[24] = 23 ^ 15;
        intTable[25] = 30 ^ 7;
        intTable[26] = 70 ^ 92;
        intTable[27] = 63 ^ 123 ^ (70 ^ 25);
        intTable[28] = 117 + 68 - 155 + 121 ^ 45 + 127 - 54 + 21;
        intTable[29] = 89 + 42 - 33 + 30 ^ 114 + 9 - -26 + 8;
        intTable[30] = 139 ^ 149;
        intTable[31] = 222 ^ 193;
        intTable[32] = 41 + 34 - 33 + 101 ^ 174 + 108 - 117 + 10;
        intTable[33] = 125 ^ 79 ^ (182 ^ 165);
        intTable[34] = 137 + 60 - 16 + 9 ^ 112 + 89 - 80 + 35;
    }

    private static boolean intLessThan(int a, int b) {
        return a < b;
    }

    /**
     * Must run after initIntTable, since the array size, every slot index and the DES decoder's
     * key length and mode all come from intTable. Slots 0 to 33 are each assigned once by one of
     * the three decoders.
     */
    private static void initStringTable() {
        stringTable = new String[intTable[34]];
        stringTable[intTable[0]] = decryptWithDigest("", "");
        stringTable[intTable[1]] = decryptXor("", "");
        stringTable[intTable[2]] = decryptXor("", "");
        stringTable[intTable[3]] = decryptXor("", "");
        stringTable[intTable[4]] = decryptXor("", "");
        stringTable[intTable[5]] = decryptXor("", "");
        stringTable[intTable[6]] = decryptXor("", "");
        stringTable[intTable[7]] = decryptDes("", "");
        stringTable[intTable[8]] = decryptDes("",
                "");
        stringTable[intTable[9]] = decryptDes("", "");
        stringTable[intTable[10]] = decryptDes("", "");
        stringTable[intTable[11]] = decryptDes("", "");
        stringTable[intTable[12]] = decryptDes("", "");
        stringTable[intTable[13]] = decryptXor("", "");
        stringTable[intTable[14]] = decryptWithDigest("", "");
        stringTable[intTable[15]] = decryptDes("", "");
        stringTable[intTable[16]] = decryptDes("", "");
        stringTable[intTable[17]] = decryptDes("", "");
        stringTable[intTable[18]] = decryptXor("", "");
        stringTable[intTable[19]] = decryptXor("", "");
        stringTable[intTable[20]] = decryptXor("", "");
        stringTable[intTable[21]] = decryptXor("", "");
        stringTable[intTable[22]] = decryptDes("", "");
        stringTable[intTable[23]] = decryptWithDigest("", "");
        stringTable[intTable[24]] = decryptDes("", "");
        stringTable[intTable[25]] = decryptWithDigest("", "");
        stringTable[intTable[26]] = decryptDes("", "");
        stringTable[intTable[27]] = decryptXor("", "");
        stringTable[intTable[28]] = decryptWithDigest("", "");
        stringTable[intTable[29]] = decryptDes("", "");
        stringTable[intTable[30]] = decryptDes("", "");
        stringTable[intTable[31]] = decryptXor("", "");
        stringTable[intTable[32]] = decryptDes("", "");
        stringTable[intTable[33]] = decryptDes("", "");
    }

    @Override
    public void execute(String[] args) {
        // args[0] is passed to showSyntax below, so the subcommand sits in args[1]; with fewer
        // than two entries the command replies with stringTable[4] and stops.
        if (intLessThan(args.length, intTable[2])) {
            sendChatMessage(stringTable[intTable[4]]);
            return;
        }
        // A match on stringTable[5], ignoring case, prints the syntax and three help lines but
        // does not return, so control continues into the length checks; with exactly two arguments
        // the stringTable[9] reply follows as well.
        if (isNonZero(args[intTable[1]].equalsIgnoreCase(stringTable[intTable[5]]) ? 1 : 0)) {
            showSyntax(args[intTable[0]]);
            sendChatMessage(stringTable[intTable[6]]);
            sendChatMessage(stringTable[intTable[7]]);
            sendChatMessage(stringTable[intTable[8]]);
        }
        if (intLessThan(args.length, intTable[3])) {
            sendChatMessage(stringTable[intTable[9]]);
            return;
        }
        // With three arguments the module is built from args[2] alone; once this block finishes,
        // control reaches the length-four check below, which returns.
        if (intEquals(args.length, intTable[3])) {
            int found;
            DummyMod dummyMod = new DummyMod(args[intTable[2]]);
            if (isNonZero(args[intTable[1]].equalsIgnoreCase(stringTable[intTable[10]]) ? 1 : 0)) {
                // Duplicate detection relies on the list's contains, so it depends on how DummyMod
                // defines equality; a module already present gets the stringTable[14] reply
                // instead of being added again.
                if (isZero(Xulu.MODULE_MANAGER.getModules().contains(dummyMod) ? 1 : 0)) {
                    Xulu.MODULE_MANAGER.getModules().add(dummyMod);
                    int i = "".length();
                    // The button is added only when a panel named by stringTable[11] exists;
                    // otherwise the module is still registered but has no GUI entry.
                    Panel panel = NewGUI.getPanelByName(stringTable[intTable[11]]);
                    if (isNotNull(panel)) {
                        panel.Elements.add(new ModuleButton(dummyMod, panel));
                        int i2 = "".length();
                    }
                    sendChatMessage(String.valueOf(new StringBuilder().append(stringTable[intTable[12]]).append(dummyMod.getName()).append(stringTable[intTable[13]])));
                    int j = "".length();
                    if ((0x16 ^ 0x60 ^ (0xD3 ^ 0xA1)) < 0) {
                        return;
                    }
                } else {
                    sendChatMessage(String.valueOf(new StringBuilder().append(dummyMod.getName()).append(stringTable[intTable[14]])));
                    int k = "".length();
                    if (" ".length() == "   ".length()) {
                        return;
                    }
                }
            } else if (isNonZero(args[intTable[1]].equalsIgnoreCase(stringTable[intTable[15]]) ? 1 : 0)) {
                // found starts at 0 (intTable[0]) and becomes 1 once a match is removed, so the
                // not-found reply after the loop is sent only when no name matched.
                found = intTable[0];
                Iterator iterator = Xulu.MODULE_MANAGER.getModules().iterator();
                while (isNonZero(iterator.hasNext() ? 1 : 0)) {
                    Module module = (Module)iterator.next();
                    // Matching is by name ignoring case against any module in the list, not only
                    // dummy ones, and only the first match is removed.
                    if (isNonZero(module.getName().equalsIgnoreCase(dummyMod.getName()) ? 1 : 0)) {
                        // Removing through the list while iterating is followed directly by break,
                        // so the iterator is never advanced after the list has changed.
                        Xulu.MODULE_MANAGER.getModules().remove(module);
                        int l = "".length();
                        Panel panel = NewGUI.getPanelByName(stringTable[intTable[16]]);
                        if (isNotNull(panel)) {
                            // The elements are copied first so that removing buttons from
                            // panel.Elements inside forEach does not alter the stream's source;
                            // every ModuleButton whose module name matches is removed.
                            new ArrayList<>(panel.Elements).stream().filter(element -> element instanceof ModuleButton).map(element -> element).forEach(button -> {
                                if (isNonZero(button.mod.getName().equalsIgnoreCase(dummyMod.getName()) ? 1 : 0)) {
                                    panel.Elements.remove(button);
                                    int n = "".length();
                                }
                            });
                        }
                        sendChatMessage(String.valueOf(new StringBuilder().append(stringTable[intTable[17]]).append(dummyMod.getName()).append(stringTable[intTable[18]])));
                        found = intTable[1];
                        break;
                    }
                    int j = "".length();
                    if ((94 + 177 - 177 + 95 ^ 122 + 29 - 132 + 166) < 0) {
                        return;
                    }
                }
                if (isZero(found)) {
                    sendChatMessage(String.valueOf(new StringBuilder().append(dummyMod.getName()).append(stringTable[intTable[19]])));
                }
                int i = "".length();
                if (" ".length() > "   ".length()) {
                    return;
                }
            } else {
                // Any other subcommand word is echoed back between two fixed texts.
                sendChatMessage(String.valueOf(new StringBuilder().append(stringTable[intTable[20]]).append(args[intTable[1]]).append(stringTable[intTable[21]])));
            }
        }
        // Only exactly four arguments go further; five or more end here without a reply, unless
        // the help word already printed its lines.
        if (!intEquals(args.length, intTable[4])) {
            return;
        }
        int found;
        // The module is built from args[2] and args[3]; the add and remove paths below mirror the
        // three-argument case but read their texts and panel name from later table slots.
        DummyMod dummyMod = new DummyMod(args[intTable[2]], args[intTable[3]]);
        if (isNonZero(args[intTable[1]].equalsIgnoreCase(stringTable[intTable[22]]) ? 1 : 0)) {
            // Same duplicate rule as above: the list's contains, and therefore DummyMod's
            // equality, decides whether the module is added or reported.
            if (isZero(Xulu.MODULE_MANAGER.getModules().contains(dummyMod) ? 1 : 0)) {
                Xulu.MODULE_MANAGER.getModules().add(dummyMod);
                int l = "".length();
                Panel panel = NewGUI.getPanelByName(stringTable[intTable[23]]);
                if (isNotNull(panel)) {
                    panel.Elements.add(new ModuleButton(dummyMod, panel));
                    int n = "".length();
                }
                sendChatMessage(String.valueOf(new StringBuilder().append(stringTable[intTable[24]]).append(dummyMod.getName()).append(stringTable[intTable[25]])));
                int n2 = "".length();
                if (null != null) {
                    return;
                }
            } else {
                sendChatMessage(String.valueOf(new StringBuilder().append(dummyMod.getName()).append(stringTable[intTable[26]])));
                int n3 = "".length();
                if (-(0x80 ^ 0x84) >= 0) {
                    return;
                }
            }
        } else if (isNonZero(args[intTable[1]].equalsIgnoreCase(stringTable[intTable[27]]) ? 1 : 0)) {
            // found works as in the three-argument path: 0 until a name matches, then 1.
            found = intTable[0];
            Iterator iterator = Xulu.MODULE_MANAGER.getModules().iterator();
            while (isNonZero(iterator.hasNext() ? 1 : 0)) {
                Module module = (Module)iterator.next();
                if (isNonZero(module.getName().equalsIgnoreCase(dummyMod.getName()) ? 1 : 0)) {
                    Xulu.MODULE_MANAGER.getModules().remove(module);
                    int n4 = "".length();
                    Panel panel = NewGUI.getPanelByName(stringTable[intTable[28]]);
                    if (isNotNull(panel)) {
                        // Unlike the three-argument path, every non-null element is checked by
                        // reading its mod field directly, with no filter to ModuleButton first.
                        new ArrayList<>(panel.Elements).stream().filter(Objects::nonNull).forEach(element -> {
                            if (isNonZero(element.mod.getName().equalsIgnoreCase(dummyMod.getName()) ? 1 : 0)) {
                                panel.Elements.remove(element);
                                int n = "".length();
                            }
                        });
                    }
                    // The module and its buttons are already gone when this confirmation is sent;
                    // the break that follows keeps the iterator from running over the changed
                    // list.
                    sendChatMessage(String.valueOf(new StringBuilder().append(stringTable[intTable[29]]).append(dummyMod.getName()).append(stringTable[intTable[30]])));
                    found = intTable[1];
                    break;
                }
                int n5 = "".length();
                if ((0xB2 ^ 0xB6) < (0x61 ^ 0x65)) {
                    return;
                }
            }
            // Sent only when the loop ended without finding a name match.
            if (isZero(found)) {
                sendChatMessage(String.valueOf(new StringBuilder().append(dummyMod.getName()).append(stringTable[intTable[31]])));
            }
            int o = "".length();
            if (null != null) {
                return;
            }
        } else {
            // Unrecognized subcommand words are echoed back between stringTable[32] and
            // stringTable[33].
            sendChatMessage(String.valueOf(new StringBuilder().append(stringTable[intTable[32]]).append(args[intTable[1]]).append(stringTable[intTable[33]])));
        }
    }

    // Decrypts Base64 data with DES, keyed by the truncated digest of the given key string
    private static String decryptDes(String data, String key) {
        try {
            // The digest is cut to intTable[8], which is 8 bytes, the key length DES requires;
            // Arrays.copyOf would pad with zero bytes if the digest were shorter.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 again selects decryption, matching the Base64 payload decoded on the next
            // line.
            cipher.init(intTable[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    public DummyCommand() {
        // Safe to read stringTable here because the static initializer has finished before any
        // instance can be constructed.
        super(stringTable[intTable[0]], stringTable[intTable[1]], new String[]{stringTable[intTable[2]], stringTable[intTable[3]]});
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    // Decodes Base64 data and XORs each character with the repeating key
    private static String decryptXor(String data, String key) {
        // The Base64 payload is turned into text as UTF-8 before the XOR, so the key is applied
        // per char rather than per byte.
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intTable[0];
        char[] cs = data.toCharArray();
        int length = cs.length;
        int i = intTable[0];
        while (intLessThan(i, length)) {
            char c = cs[i];
            // The key index wraps through the modulo: with a two-char key, data chars 0, 1, 2 and
            // 3 are XORed with key chars 0, 1, 0 and 1.
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            int j = "".length();
            ++keyIndex;
            ++i;
            int k = "".length();
            if ("  ".length() == " ".length()) {
                return null;
            }
        }
        // The XORed chars are joined in their original order.
        return String.valueOf(sb);
    }

    static {
        // Order matters: the string table's size and indices and the DES decoder all read
        // intTable, so it has to be built first.
        DummyCommand.initIntTable();
        DummyCommand.initStringTable();
    }
}
