/*
 * Draws a multi-line status panel on the heads-up display. It shows the static attack, place and
 * surround flags as colored on/off text, the connection ping, the totem count from inventory plus
 * offhand, and whether looked-up modules report toggled. onRender first refreshes the surround
 * flag through checkSurround. It then builds each line from a label in the strings table and a
 * colored value from one helper, sizes the element from the longest line, and draws the lines top
 * to bottom in either the custom or the stock font. The static initializer fills the constants
 * table before the strings table, because every string slot and the table length are indexed
 * through constants.
 */
package com.quavetia.eclient.guirewrite.elements;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.guirewrite.Element;
import com.quavetia.eclient.module.core.Global;
import com.quavetia.eclient.util.ColorUtils;
import com.quavetia.eclient.util.ListHelper;
import com.mojang.realmsclient.gui.ChatFormatting;

import dev.xulu.newgui.util.ColorUtil;
import dev.xulu.settings.Value;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class PvPInfo extends Element {

    /**
     * These flags are public and static, so every instance and any outside code share one value.
     * Only surround is written here, by checkSurround; attack and place are only read.
     */
    public static boolean attack, place, surround;
    /**
     * This initializer reads strings[1], which works only because the static block has filled the
     * strings table before any instance is constructed.
     */
    private final Value<Boolean> rainbow = register(new Value<Boolean>(strings[1], this, false));
    /**
     * Positions relative to the player's block: the four horizontal neighbours and the block
     * below. Nothing above the player is checked.
     */
    private Vec3d[] offset;

    public PvPInfo() {
        super(strings[0]);

        offset = new Vec3d[]{
                new Vec3d(1, 0, 0),
                new Vec3d(0, 0, 1),
                new Vec3d(-1, 0, 0),
                new Vec3d(0, 0, -1),
                new Vec3d(0, -1, 0)};
    }

    static {
        // initStrings sizes its array and picks its slots through constants, so swapping these two
        // calls would leave constants null when initStrings reads it.
        initConstants();
        initStrings();
        attack = false;
        place = false;
        surround = false;
    }

    /**
     * Hashes the key, then cuts or zero-pads the digest with Arrays.copyOf to the length in
     * constants[6]. It builds a DES key from that, decrypts the Base64-decoded input in the cipher
     * mode held in constants[3], and reads the result as UTF-8. Any exception is printed and null
     * is returned, so the caller stores null in that slot instead of failing.
     */
    private static String
    decryptDes(String input, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
            byte[] keyBytes = Arrays.copyOf(digestOfPassword, constants[6]);
            SecretKeySpec key2 = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], key2);
            byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
            return new String(plainTextBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Follows the same steps as decryptDes, except that the whole digest becomes the key without
     * truncation. Errors are likewise printed and turned into null.
     */
    private static String
    decryptAes(String input, String key) {
        try {

            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec key2 = new SecretKeySpec(digestOfPassword, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], key2);
            byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
            return new String(plainTextBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String
    decryptXor(String input, String key) {
        // The decoded bytes are first turned into a UTF-8 string, so the XOR works on chars, not
        // raw bytes. Key chars are reused cyclically through x % keys.length: a five-char input
        // with a two-char key uses key indices 0, 1, 0, 1, 0.
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] keys = key.toCharArray();
        int x = constants[0];
        char[] arrc = input.toCharArray();
        int n = arrc.length;
        int n2 = constants[0];
        while (isLessThan(n2, n)) {
            char c = arrc[n2];
            output.append((char) (c
                    ^ keys[x % keys.length]));
            ++x;
            ++n2;
        }
        return String.valueOf(output);
    }

    /**
     * The negated isNonZero test reduces to checking setting itself: false gives red text from one
     * slot, true gives green text from another.
     */
    public String getFromBoolean(boolean setting) {
        if (!(isNonZero(setting ? 1 : 0))) return String.valueOf(new StringBuilder().append(ChatFormatting.RED).append(strings[constants[36]]));

        return String.valueOf(new StringBuilder().append(ChatFormatting.GREEN).append(strings[constants[35]]));
    }

    /**
     * Counts of zero or below take the red form and positive counts the green form, each after its
     * own prefix. For example, 3 totems is green and 0 is red.
     */
    private String getTotems(int totems) {
        if (!(isPositive(totems))) return String.valueOf(new StringBuilder().append(strings[constants[12]]).append(ChatFormatting.RED).append(totems));

        return String.valueOf(new StringBuilder().append(strings[constants[11]]).append(ChatFormatting.GREEN).append(totems));
    }

    /**
     * A null module lookup yields an uncolored fallback string. Otherwise the result is green when
     * the looked-up module is toggled and red when it is not.
     */
    private String getSurround() {
        if (isNull(Xulu.MODULE_MANAGER.getModuleByName(strings[constants[20]]))) return strings[constants[24]];

        if (isNonZero(Xulu.MODULE_MANAGER.getModuleByName(strings[constants[21]]).isToggled() ? 1 : 0)) return String.valueOf(new StringBuilder().append(ChatFormatting.GREEN).append(strings[constants[22]]));

        return String.valueOf(new StringBuilder().append(ChatFormatting.RED).append(strings[constants[23]]));
    }

    /**
     * Compares by reference rather than equals, which matches Minecraft's single shared Item and
     * Block instances.
     */
    private static boolean isSame(Object a, Object b) {
        return a == b;
    }

    /**
     * Gives the same three-way result as getSurround, using its own name and text slots.
     */
    private String getAutoTrap() {
        if (isNull(Xulu.MODULE_MANAGER.getModuleByName(strings[constants[15]]))) return strings[constants[19]];

        if (isNonZero(Xulu.MODULE_MANAGER.getModuleByName(strings[constants[16]]).isToggled() ? 1 : 0)) return String.valueOf(new StringBuilder().append(ChatFormatting.GREEN).append(strings[constants[17]]));

        return String.valueOf(new StringBuilder().append(ChatFormatting.RED).append(strings[constants[18]]));
    }

    private static boolean isNotSame(Object a, Object b) {
        return a != b;
    }

    /**
     * Checks three module lookups in order and returns the green text of the first one that exists
     * and is toggled. Only when none of them qualifies does it fall through to the red text, so
     * any single active module turns the line green.
     */
    private String getCaura() {
        if (isNotNull(Xulu.MODULE_MANAGER.getModuleByName(strings[constants[25]]))) {
            if (isNonZero(Xulu.MODULE_MANAGER.getModuleByName(strings[constants[26]]).isToggled() ? 1 : 0)) return String.valueOf(new StringBuilder().append(ChatFormatting.GREEN).append(strings[constants[27]]));
        }
        if (isNotNull(Xulu.MODULE_MANAGER.getModuleByName(strings[constants[28]]))) {
            if (isNonZero(Xulu.MODULE_MANAGER.getModuleByName(strings[constants[29]]).isToggled() ? 1 : 0)) return String.valueOf(new StringBuilder().append(ChatFormatting.GREEN).append(strings[constants[30]]));
        }
        if (isNotNull(Xulu.MODULE_MANAGER.getModuleByName(strings[constants[31]]))) {
            if (isNonZero(Xulu.MODULE_MANAGER.getModuleByName(strings[constants[32]]).isToggled() ? 1 : 0)) return String.valueOf(new StringBuilder().append(ChatFormatting.GREEN).append(strings[constants[33]]));
        }

        return String.valueOf(new StringBuilder().append(ChatFormatting.RED).append(strings[constants[34]]));
    }

    private static boolean isPositive(int totems) {
        return totems > 0;
    }

    @Override
    public void onRender() {
        checkSurround();
        // lines holds the y position of the next row. It starts at the element's top and moves
        // down 10 units for each row drawn.
        float lines = (float) y;
        int hex = ColorUtil.getClickGUIColor().getRGB();

        // Adds up the stack sizes of main-inventory stacks whose item is the counted totem item.
        // The filter turns the reference test into a flag from the constants table and keeps the
        // stack when that flag's low bit is set.
        int totems = mc.field_71439_g.field_71071_by.field_70462_a.stream().filter(itemStack -> {
            int totemFlag;
            if (isSame(itemStack.func_77973_b(), Items.field_190929_cY)) {
                totemFlag = constants[1];
            } else {
                totemFlag = constants[0];
            }
            return (totemFlag & 1) != 0;
        }).mapToInt(ItemStack::func_190916_E).sum();

        // The offhand slot is tested on its own and adds exactly one when it holds the item,
        // whatever its stack size.
        if (isSame(mc.field_71439_g.func_184592_cb().func_77973_b(), Items.field_190929_cY)) {
            totems++;
        }

        // Eight rows in a fixed order, each a label followed by a colored value. The ping row
        // falls back to constants[7] when the connection, the player, or the player's info entry
        // is null, so no missing entry is dereferenced.
        String[] nameArray = {
                String.valueOf(new StringBuilder().append(strings[constants[3]]).append(getFromBoolean(attack))),
                String.valueOf(new StringBuilder().append(strings[constants[4]]).append(getFromBoolean(place))),
                String.valueOf(new StringBuilder().append(strings[constants[5]]).append(getFromBoolean(surround))),
                String.valueOf(new StringBuilder().append(strings[constants[2]]).append(getPing(!isNotNull(mc.func_147114_u()) || !isNotNull(mc.field_71439_g) || !isNotNull(mc.func_147114_u().func_175102_a(mc.field_71439_g.field_96093_i)) ? constants[7] : mc.func_147114_u().func_175102_a(mc.field_71439_g.field_96093_i).func_178853_c()))),
                String.valueOf(new StringBuilder().append(strings[constants[8]]).append(getTotems(totems))),
                String.valueOf(new StringBuilder().append(strings[constants[9]]).append(getAutoTrap())),
                String.valueOf(new StringBuilder().append(strings[constants[6]]).append(getSurround())),
                String.valueOf(new StringBuilder().append(strings[constants[10]]).append(getCaura()))
        };


        // Width is the pixel width of the longest row plus a margin. Height reserves, for each
        // row, the font height plus a constant spacing, and then one more spacing.
        width = fontRenderer.func_78256_a(ListHelper.longest(nameArray)) + constants[3];
        height = ((constants[1] + fontRenderer.field_78288_b) * nameArray.length) + constants[1];

        // With the rainbow setting on, the click GUI color is replaced by the shared Xulu.rgb
        // value.
        if ((isNonZero(rainbow.getValue() ? 1 : 0)))
            hex = Xulu.rgb;

        // Both branches draw the same rows shifted right and down by one unit, with alpha taken
        // from Global.hudAlpha. The only difference is which renderer is used.
        if (isNonZero(Xulu.CustomFont ? 1 : 0)) {
            int count = nameArray.length;
            int i = constants[0];
            while (isLessThan(i, count)) {
                String line = nameArray[i];
                Xulu.cFontRenderer.drawStringWithShadow(line, x + 1.0, lines + 1.0F, ColorUtils.changeAlpha(hex, Global.hudAlpha.getValue().intValue()));
                lines += 10.0F;
                ++i;
            }
        } else {
            int count = nameArray.length;
            int i = constants[0];
            while (isLessThan(i, count)) {
                String line = nameArray[i];
                fontRenderer.func_175063_a(line, (float) x + 1.0F, lines + 1.0F, ColorUtils.changeAlpha(hex, Global.hudAlpha.getValue().intValue()));
                lines += 10.0F;
                ++i;
            }
        }
    }

    /**
     * compareLong returns a positive value only when ping exceeds 100, so 150 is shown red while
     * 100 and anything lower are shown green.
     */
    private String getPing(long ping) {
        if (!(isPositive(compareLong(ping, 100L)))) return String.valueOf(new StringBuilder().append(strings[constants[14]]).append(ChatFormatting.GREEN).append(ping));
        return String.valueOf(new StringBuilder().append(strings[constants[13]]).append(ChatFormatting.RED).append(ping));
    }

    private static int compareLong(long lhs, long rhs) {
        // Works like Long.compare but always returns exactly -1, 0 or 1.
        return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
    }

    // Surrounded when every offset block is obsidian or bedrock
    public void checkSurround() {
        // Returns early when there is no player or world, so surround keeps whatever value it had
        // last.
        if (isNull(mc.field_71439_g) || isNull(mc.field_71441_e)) return;

        // Starts by assuming the player is surrounded and clears that on any offset block that is
        // neither of the two accepted types. The loop never breaks, so all five positions are read
        // every call.
        int surrounded = constants[1];
        int count = offset.length;
        int i = constants[0];
        while (isLessThan(i, count)) {
            Vec3d vec = offset[i];
            // The position is the player's position rounded to a BlockPos and then shifted by the
            // offset. The same block state is looked up a second time for the bedrock comparison.
            if (isNotSame(mc.field_71441_e.func_180495_p(new BlockPos(mc.field_71439_g.func_174791_d())
                            .func_177963_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c)).func_177230_c(),
                    Blocks.field_150343_Z)
                    && isNotSame(mc.field_71441_e.func_180495_p(new BlockPos(mc.field_71439_g.func_174791_d())
                            .func_177963_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c)).func_177230_c(),
                    Blocks.field_150357_h))
                surrounded = constants[0];
            ++i;
        }
        // Turns the int back into a boolean through its low bit.
        surround = ((surrounded & 1) != 0 ? true : false);
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isLessThan(int lhs, int rhs) {
        return lhs < rhs;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * Holds the indices into strings, the row spacing and margins, the ping fallback, and the DES
     * key length. All later code reads it after initConstants has run.
     */
    private static int constants[];

    /**
     * Assigns each of the 38 slots exactly once. The last slot sets the size of the strings array.
     */
    private static void initConstants() {
        constants = new int[38];
        constants[0] = (0x49 ^ 0x56 ^ (0xed ^ 0xc2)) & (0xbd ^ 0xc5 ^ (0xe ^ 0x46) ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = 0xb8 ^ 0xbd;
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 0xc2 ^ 0xc6;
        constants[6] = 0x74 ^ 0x48 ^ (0x4c ^ 0x78);
        constants[7] = -" ".length();
        constants[8] = 0x5b ^ 0x5d;
        constants[9] = 130 + 5 - 10 + 46 ^ 56 + 154 - 204 + 166;
        constants[10] = 0x9d ^ 0x89 ^ (0x6b ^ 0x76);
        constants[11] = 0x10 ^ 0x1a;
        constants[12] = 150 + 75 - 77 + 17 ^ 7 + 145 - 107 + 129;
        constants[13] = 0x6a ^ 0x66;
        constants[14] = 0x49 ^ 0x3a ^ (0xf ^ 0x71);
        constants[15] = 0xde ^ 0xa7 ^ (0x65 ^ 0x12);
        constants[16] = 0x77 ^ 0x78;
        constants[17] = 0x89 ^ 0x8f ^ (0xbe ^ 0xa8);
        constants[18] = 0x46 ^ 0x57;
        constants[19] = 123 + 99 - 178 + 93 ^ 75 + 44 - -33 + 3;
        constants[20] = 0x9b ^ 0x88;
        constants[21] = 0xd3 ^ 0xc7;
        constants[22] = 0xd2 ^ 0xc7;
        constants[23] = 0x59 ^ 0x5c ^ (0x67 ^ 0x74);
        constants[24] = 0x5f ^ 0x48;
        constants[25] = 0xdd ^ 0xc5;
        constants[26] = 0xb7 ^ 0xae;
        constants[27] = 0xdc ^ 0xc6;
        constants[28] = 111 + 65 - 122 + 124 ^ 58 + 79 - 110 + 142;
        constants[29] = 61 + 47 - -11 + 21 ^ 24 + 110 - 107 + 117;
        constants[30] = 0x8d ^ 0x99 ^ (0x54 ^ 0x5d);
        constants[31] = 0x6f ^ 0x71;
        constants[32] = 91 + 69 - 159 + 215 ^ 195 + 12 - 149 + 141;
        constants[33] = 0x6b ^ 0x56 ^ (0x90 ^ 0x8d);
        constants[34] = 0x22 ^ 0x73 ^ (0x70 ^ 0);
        constants[35] = 130 + 55 - 127 + 106 ^ 38 + 92 - -4 + 0;
        constants[36] = 0x60 ^ 0x43;
        constants[37] = 94 + 141 - 210 + 137 ^ 105 + 67 - 43 + 5;
    }

    /**
     * Each filled slot comes from one of the three decrypt helpers. A slot filled by decryptDes or
     * decryptAes can therefore be null if that helper caught an exception.
     */
    private static String strings[];

    private static void initStrings() {
        // The size comes from constants[37], and slots are addressed through constants. Any index
        // not assigned below stays null.
        strings = new String[constants[37]];
        strings[constants[0]] = decryptDes("", "");
        strings[constants[1]] = decryptXor("", "");
        strings[constants[3]] = decryptDes("", "");
        strings[constants[4]] = decryptAes("", "");
        strings[constants[5]] = decryptDes("", "");
        strings[constants[2]] = decryptAes("", "");
        strings[constants[8]] = decryptDes("", "");
        strings[constants[9]] = decryptXor("", "");
        strings[constants[6]] = decryptXor("", "");
        strings[constants[10]] = decryptAes("", "");
        strings[constants[11]] = decryptXor("", "");
        strings[constants[12]] = decryptXor("", "");
        strings[constants[13]] = decryptAes("", "");
        strings[constants[14]] = decryptXor("", "");
        strings[constants[15]] = decryptXor("", "");
        strings[constants[16]] = decryptAes("", "");
        strings[constants[17]] = decryptXor("", "");
        strings[constants[18]] = decryptXor("", "");
        strings[constants[19]] = decryptDes("", "");
        strings[constants[20]] = decryptXor("", "");
        strings[constants[21]] = decryptAes("", "");
        strings[constants[22]] = decryptDes("", "");
        strings[constants[23]] = decryptXor("", "");
        strings[constants[24]] = decryptDes("", "");
        strings[constants[25]] = decryptXor("", "");
        strings[constants[26]] = decryptDes("", "");
        strings[constants[27]] = decryptXor("", "");
        strings[constants[28]] = decryptDes("", "");
        strings[constants[29]] = decryptXor("", "");
        strings[constants[30]] = decryptDes("", "");
        strings[constants[31]] = decryptAes("", "");
        strings[constants[32]] = decryptDes("", "");
        strings[constants[33]] = decryptAes("", "");
        strings[constants[34]] = decryptXor("", "");
        strings[constants[35]] = decryptXor("", "");
        strings[constants[36]] = decryptDes("", "");
    }
}
