/*
 * Draws a box or outline over each block in the render map field_72738_E whose entry is not null,
 * once per world render. Static setup fills intArray with index and setting constants first, then
 * fills stringArray. The constructor reads both to name the module, register its settings and
 * build alphaMap. In onWorldRender each entry passes the ignoreSelf and onlyObby filters, takes
 * its alpha from alphaMap by stage or from the alpha setting, and is drawn in the shape picked by
 * the mode string. Settings are read on every frame, so changes show at the next render.
 */
package com.quavetia.eclient.module.render;

import com.quavetia.eclient.event.events.RenderEvent;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;
import com.quavetia.eclient.util.MathUtil;
import com.quavetia.eclient.util.XuluTessellator;

import dev.xulu.settings.Value;

import io.netty.util.internal.ConcurrentSet;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class BreakESP extends Module {
    /**
     * Holds every index and numeric default the class uses; it must be filled before any other
     * static code runs, since initStrings and the string helpers read it.
     */
    private static int[] intArray;
    /**
     * Names and mode labels read by the constructor and by the mode comparison in onWorldRender;
     * sized from intArray[30], which evaluates to 18.
     */
    private static String[] stringArray;
    private final Value<String> mode;
    private final Value<Boolean> ignoreSelf;
    private final Value<Boolean> onlyObby;
    private final Value<Boolean> fade;
    private final Value<Integer> red;
    private final Value<Integer> green;
    private final Value<Integer> blue;
    private final Value<Integer> alpha;
    private final Value<Integer> alphaF;
    /**
     * Maps a stage number from 0 to 9 to the alpha used when fade is on; filled once in the
     * constructor.
     */
    private Map<Integer, Integer> alphaMap;
    private ArrayList<String> options;
    private ConcurrentSet<BlockPos> test;
    float inc;
    BlockPos pos;
    public ConcurrentSet<BlockPos> breaking;
    public static BreakESP INSTANCE;

    static {
        // initConstants has to run first, because initStrings sizes stringArray from intArray and
        // the helpers read intArray for their start index, cipher mode and key length.
        BreakESP.initConstants();
        BreakESP.initStrings();
    }

    // Decodes the Base64 input and XORs each character with the key
    private static String decryptXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // intArray[0] evaluates to 0, so both the key position and the character position start at
        // the first character.
        int keyIndex = BreakESP.intArray[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = BreakESP.intArray[0];
        while (BreakESP.isLess(i, length)) {
            char c = chars[i];
            // The key repeats by taking keyIndex modulo its length; with a 3-character key, input
            // characters 0, 3 and 6 all use key character 0.
            builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (-" ".length() <= 0) continue;
            return null;
        }
        return String.valueOf(builder);
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    // Decrypts the Base64 input with a key derived from the digest of the given key
    private static String decryptCipher(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // intArray[2] is 2, the value of Cipher.DECRYPT_MODE, so the cipher reverses
            // encryption.
            cipher.init(BreakESP.intArray[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        // The index constants used below evaluate to 0 through 17 with no gaps, so all 18 slots
        // are written.
        BreakESP.stringArray = new String[BreakESP.intArray[30]];
        BreakESP.stringArray[BreakESP.intArray[0]] = BreakESP.decryptXor("", "");
        BreakESP.stringArray[BreakESP.intArray[1]] = BreakESP.decryptDes("", "");
        BreakESP.stringArray[BreakESP.intArray[2]] = BreakESP.decryptDes("", "");
        BreakESP.stringArray[BreakESP.intArray[3]] = BreakESP.decryptXor("", "");
        BreakESP.stringArray[BreakESP.intArray[4]] = BreakESP.decryptCipher("", "");
        BreakESP.stringArray[BreakESP.intArray[5]] = BreakESP.decryptCipher("", "");
        BreakESP.stringArray[BreakESP.intArray[6]] = BreakESP.decryptDes("", "");
        BreakESP.stringArray[BreakESP.intArray[7]] = BreakESP.decryptCipher("", "");
        BreakESP.stringArray[BreakESP.intArray[8]] = BreakESP.decryptCipher("", "");
        BreakESP.stringArray[BreakESP.intArray[9]] = BreakESP.decryptCipher("", "");
        BreakESP.stringArray[BreakESP.intArray[10]] = BreakESP.decryptDes("", "");
        BreakESP.stringArray[BreakESP.intArray[12]] = BreakESP.decryptXor("", "");
        BreakESP.stringArray[BreakESP.intArray[13]] = BreakESP.decryptDes("", "");
        BreakESP.stringArray[BreakESP.intArray[14]] = BreakESP.decryptCipher("", "");
        BreakESP.stringArray[BreakESP.intArray[16]] = BreakESP.decryptXor("", "");
        BreakESP.stringArray[BreakESP.intArray[26]] = BreakESP.decryptDes("", "");
        BreakESP.stringArray[BreakESP.intArray[28]] = BreakESP.decryptXor("", "");
        BreakESP.stringArray[BreakESP.intArray[29]] = BreakESP.decryptCipher("", "");
    }

    private static boolean isSame(Object first, Object second) {
        return first == second;
    }

    // Decrypts the Base64 input with DES, using the first 8 digest bytes of the key
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), BreakESP.intArray[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(BreakESP.intArray[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initConstants() {
        // Each entry is built from XOR, sums or string lengths; entry 11 is 157 + 140 - 121 + 79 =
        // 255, and entry 0 ANDs 0x49 with its own complement, giving 0.
        BreakESP.intArray = new int[31];
        BreakESP.intArray[0] = (0x6c ^ 0x50 ^ (0xc ^ 0x79)) & (166 + 170 - 279 + 152 ^ 146 + 104 - 146 + 48 ^ -" ".length());
        BreakESP.intArray[1] = " ".length();
        BreakESP.intArray[2] = "  ".length();
        BreakESP.intArray[3] = "   ".length();
        BreakESP.intArray[4] = 0xcc ^ 0x9b ^ (0x60 ^ 0x33);
        BreakESP.intArray[5] = 0x98 ^ 0xab ^ (0x47 ^ 0x71);
        BreakESP.intArray[6] = 0x34 ^ 0x32;
        BreakESP.intArray[7] = 0x46 ^ 0x41;
        BreakESP.intArray[8] = 0x92 ^ 0x9a;
        BreakESP.intArray[9] = 98 + 50 - 35 + 45 ^ 73 + 143 - 138 + 73;
        BreakESP.intArray[10] = 0x87 ^ 0x93 ^ (0x95 ^ 0x8b);
        BreakESP.intArray[11] = 157 + 140 - 121 + 79;
        BreakESP.intArray[12] = 0x46 ^ 0x4d;
        BreakESP.intArray[13] = 0x69 ^ 0x65;
        BreakESP.intArray[14] = 0x87 ^ 0xbc ^ (0x1e ^ 0x28);
        BreakESP.intArray[15] = 0x18 ^ 0x35 ^ (0xf8 ^ 0x93);
        BreakESP.intArray[16] = 0x78 ^ 0x76;
        BreakESP.intArray[17] = " ".length() ^ (0xa ^ 0x6f);
        BreakESP.intArray[18] = 0x73 ^ 0x6f;
        BreakESP.intArray[19] = 0x3f ^ 0x23 ^ (0x93 ^ 0xb7);
        BreakESP.intArray[20] = 165 + 216 - 221 + 65 ^ 180 + 147 - 272 + 126;
        BreakESP.intArray[21] = 0x10 ^ 0x60;
        BreakESP.intArray[22] = 16 + 63 - 42 + 103;
        BreakESP.intArray[23] = 141 + 118 - 185 + 94;
        BreakESP.intArray[24] = 140 + 102 - 52 + 6;
        BreakESP.intArray[25] = 39 + 101 - 127 + 120 + (29 + 52 - 44 + 98) - (0 + 121 - -22 + 78) + (12 + 53 - -34 + 78);
        BreakESP.intArray[26] = 0x6a ^ 0x65;
        BreakESP.intArray[27] = 0xb1 ^ 0x8e;
        BreakESP.intArray[28] = 14 + 106 - 86 + 128 ^ 4 + 60 - -96 + 18;
        BreakESP.intArray[29] = 0x1c ^ 0xd;
        BreakESP.intArray[30] = (0x5f ^ 0x55) & ~(0x90 ^ 0x9a) ^ (2 ^ 0x10);
    }

    public BreakESP() {
        // Name and second text come from slots 0 and 1; the remaining arguments are 0,
        // Category.RENDER and true, since intArray[1] is 1.
        super(BreakESP.stringArray[BreakESP.intArray[0]], BreakESP.stringArray[BreakESP.intArray[1]], BreakESP.intArray[0], Category.RENDER, BreakESP.intArray[1] != 0);
        this.breaking = new ConcurrentSet();
        this.test = new ConcurrentSet();
        this.alphaMap = new HashMap<>();
        // The mode setting starts at slot 3 and offers slots 4 to 6 as choices, while
        // onWorldRender compares against slots 15, 16 and 17, ignoring case.
        this.mode = this.register(new Value<>(BreakESP.stringArray[BreakESP.intArray[2]], this, BreakESP.stringArray[BreakESP.intArray[3]], new ArrayList<String>(Arrays.asList(BreakESP.stringArray[BreakESP.intArray[4]], BreakESP.stringArray[BreakESP.intArray[5]], BreakESP.stringArray[BreakESP.intArray[6]]))));
        this.ignoreSelf = this.register(new Value<>(BreakESP.stringArray[BreakESP.intArray[7]], this, BreakESP.intArray[1] != 0));
        this.onlyObby = this.register(new Value<>(BreakESP.stringArray[BreakESP.intArray[8]], this, BreakESP.intArray[1] != 0));
        this.fade = this.register(new Value<>(BreakESP.stringArray[BreakESP.intArray[9]], this, BreakESP.intArray[1] != 0));
        // Each color channel gets three numbers: red gets 255, 0 and 255, while green and blue get
        // 0, 0 and 255.
        this.red = this.register(new Value<>(BreakESP.stringArray[BreakESP.intArray[10]], this, BreakESP.intArray[11], BreakESP.intArray[0], BreakESP.intArray[11]));
        this.green = this.register(new Value<>(BreakESP.stringArray[BreakESP.intArray[12]], this, BreakESP.intArray[0], BreakESP.intArray[0], BreakESP.intArray[11]));
        this.blue = this.register(new Value<>(BreakESP.stringArray[BreakESP.intArray[13]], this, BreakESP.intArray[0], BreakESP.intArray[0], BreakESP.intArray[11]));
        // alpha gets 70, 0 and 255, and alphaF gets 100, 0 and 255; alpha is read only when fade
        // is off, and alphaF only by the second shape.
        this.alpha = this.register(new Value<>(BreakESP.stringArray[BreakESP.intArray[14]], this, BreakESP.intArray[15], BreakESP.intArray[0], BreakESP.intArray[11]));
        this.alphaF = this.register(new Value<>(BreakESP.stringArray[BreakESP.intArray[16]], this, BreakESP.intArray[17], BreakESP.intArray[0], BreakESP.intArray[11]));
        // Stages 0 to 7 map to 28, 56, 84, 112, 140, 168, 196 and 224, rising by 28 each, and
        // stages 8 and 9 both map to 255.
        this.alphaMap.put(BreakESP.intArray[0], BreakESP.intArray[18]);
        "".length();
        this.alphaMap.put(BreakESP.intArray[1], BreakESP.intArray[19]);
        "".length();
        this.alphaMap.put(BreakESP.intArray[2], BreakESP.intArray[20]);
        "".length();
        this.alphaMap.put(BreakESP.intArray[3], BreakESP.intArray[21]);
        "".length();
        this.alphaMap.put(BreakESP.intArray[4], BreakESP.intArray[22]);
        "".length();
        this.alphaMap.put(BreakESP.intArray[5], BreakESP.intArray[23]);
        "".length();
        this.alphaMap.put(BreakESP.intArray[6], BreakESP.intArray[24]);
        "".length();
        this.alphaMap.put(BreakESP.intArray[7], BreakESP.intArray[25]);
        "".length();
        this.alphaMap.put(BreakESP.intArray[8], BreakESP.intArray[11]);
        "".length();
        this.alphaMap.put(BreakESP.intArray[9], BreakESP.intArray[11]);
        "".length();
    }

    private static boolean isLess(int value, int limit) {
        return value < limit;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNotSame(Object first, Object second) {
        return first != second;
    }

    @Override
    public void onWorldRender(RenderEvent event) {
        // Every entry is visited on each world render; the key goes to func_73045_a as an id, and
        // the value gives the block position through func_180246_b.
        BreakESP.mc.field_71438_f.field_72738_E.forEach((breakerId, progress) -> {
            // Null values are skipped before any setting is read.
            if (BreakESP.isNull(progress)) {
                return;
            }
            // When ignoreSelf is on, entries whose func_73045_a result is the same object as
            // mc.field_71439_g are skipped; the comparison is by reference.
            if (BreakESP.isNonZero(this.ignoreSelf.getValue() != false ? 1 : 0) && BreakESP.isSame(BreakESP.mc.field_71441_e.func_73045_a(breakerId.intValue()), BreakESP.mc.field_71439_g)) {
                return;
            }
            // When onlyObby is on, only positions whose block, read through func_180495_p and
            // func_177230_c, is Blocks.field_150343_Z are kept.
            if (BreakESP.isNonZero(this.onlyObby.getValue() != false ? 1 : 0) && BreakESP.isNotSame(BreakESP.mc.field_71441_e.func_180495_p(progress.func_180246_b()).func_177230_c(), Blocks.field_150343_Z)) {
                return;
            }
            int boxAlpha;
            if (BreakESP.isNonZero(this.fade.getValue() != false ? 1 : 0)) {
                // With fade on, alpha comes from alphaMap keyed by func_73106_e; a value of 3
                // gives 112, and 9 gives 255.
                boxAlpha = this.alphaMap.get(progress.func_73106_e());
                "".length();
                if (((0xd9 ^ 0xbc ^ (0x4f ^ 0x70)) & (0x20 ^ 0x6e ^ (0x80 ^ 0x94) ^ -" ".length())) >= " ".length()) {
                    return;
                }
            } else {
                boxAlpha = this.alpha.getValue();
            }
            // Mode is matched, ignoring case, against slots 15, 16 and 17 in turn; any other value
            // falls to the last branch, which draws the same box as this one.
            if (BreakESP.isNonZero(this.mode.getValue().equalsIgnoreCase(BreakESP.stringArray[BreakESP.intArray[26]]) ? 1 : 0)) {
                // prepare and release bracket the drawBox call, which takes the raw block
                // position, with 7 passed to prepare and 63 as the last drawBox argument.
                XuluTessellator.prepare(BreakESP.intArray[7]);
                XuluTessellator.drawBox(progress.func_180246_b(), this.red.getValue(), this.green.getValue(), this.blue.getValue(), boxAlpha, BreakESP.intArray[27]);
                XuluTessellator.release();
                "".length();
                if (-"   ".length() <= 0) return;
            } else if (BreakESP.isNonZero(this.mode.getValue().equalsIgnoreCase(BreakESP.stringArray[BreakESP.intArray[28]]) ? 1 : 0)) {
                // This shape uses the block state's own box from func_185918_c, widened by
                // func_186662_g with 0.002 and moved by func_72317_d with the negated interpolated
                // coordinates of mc.field_71439_g at func_184121_ak.
                IBlockState state = BreakESP.mc.field_71441_e.func_180495_p(progress.func_180246_b());
                Vec3d interpolated = MathUtil.interpolateEntity(BreakESP.mc.field_71439_g, BreakESP.mc.func_184121_ak());
                // drawFullBox gets both the adjusted box and the raw position, a width of 1.5, the
                // color with boxAlpha, and alphaF as a second alpha.
                XuluTessellator.drawFullBox(state.func_185918_c(BreakESP.mc.field_71441_e, progress.func_180246_b()).func_186662_g(0.002f).func_72317_d(-interpolated.field_72450_a, -interpolated.field_72448_b, -interpolated.field_72449_c), progress.func_180246_b(), 1.5f, this.red.getValue(), this.green.getValue(), this.blue.getValue(), boxAlpha, this.alphaF.getValue());
                "".length();
                if ("   ".length() < 0) return;
            } else if (BreakESP.isNonZero(this.mode.getValue().equalsIgnoreCase(BreakESP.stringArray[BreakESP.intArray[29]]) ? 1 : 0)) {
                IBlockState state = BreakESP.mc.field_71441_e.func_180495_p(progress.func_180246_b());
                Vec3d interpolated = MathUtil.interpolateEntity(BreakESP.mc.field_71439_g, BreakESP.mc.func_184121_ak());
                // drawBoundingBox gets the same adjusted box as the previous branch but no
                // position and no second alpha, so alphaF has no effect here.
                XuluTessellator.drawBoundingBox(state.func_185918_c(BreakESP.mc.field_71441_e, progress.func_180246_b()).func_186662_g(0.002f).func_72317_d(-interpolated.field_72450_a, -interpolated.field_72448_b, -interpolated.field_72449_c), 1.5f, this.red.getValue(), this.green.getValue(), this.blue.getValue(), boxAlpha);
                "".length();
                if (7 < 4) return;
            } else {
                // Fallback for unmatched mode strings, drawing exactly as the first branch does.
                XuluTessellator.prepare(BreakESP.intArray[7]);
                XuluTessellator.drawBox(progress.func_180246_b(), this.red.getValue(), this.green.getValue(), this.blue.getValue(), boxAlpha, BreakESP.intArray[27]);
                XuluTessellator.release();
            }
        });
    }
}
