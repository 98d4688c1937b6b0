/*
 * Draws a highlight around the block under the crosshair in one of three styles chosen by a string
 * setting, and cancels Forge's block-highlight event while registered and the player is in
 * survival or creative. Setting names and mode strings come from stringTable, indexed through
 * intTable. The static initializer fills intTable before stringTable, because the string table's
 * size and every slot index are read from intTable. onEnable and onDisable register and unregister
 * the instance on the Forge bus so onDrawBlockHighlight receives events, while onWorldRender is
 * the Module render hook.
 */
package com.quavetia.eclient.module.render;

import com.quavetia.eclient.event.events.RenderEvent;
import com.quavetia.eclient.font.RainbowTextRenderer;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;
import com.quavetia.eclient.util.MathUtil;
import com.quavetia.eclient.util.XuluTessellator;

import dev.xulu.settings.Value;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.GameType;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class BlockHighlight extends Module
{
    /**
     * Compared case-insensitively with stringTable entries 14, 15 and 16 in onWorldRender; the
     * first match picks the style and any other value draws nothing.
     */
    private final Value<String> mode;
    private final Value<Boolean> rainbow;
    private final Value<Integer> red;
    private final Value<Integer> green;
    private final Value<Integer> blue;
    private final Value<Integer> alpha;
    /**
     * Separate alpha passed only to drawFullBox, next to the ordinary alpha.
     */
    private final Value<Integer> alphaF;
    private final Value<Float> width;
    private static BlockPos position;
    // Numeric constants and decoded setting names, filled by the static initializer
    private static int[] intTable;
    /**
     * Holds 17 entries, indices 0 to 16, each set once by initstringTable. Because intTable[9] and
     * intTable[16] hold plain values (255 and 63), the indices after slot 8 shift: intTable[10] is
     * 9 and intTable[17] is 15. An entry is null if its decrypt helper failed.
     */
    private static String[] stringTable;
    
    @Override
    public void onWorldRender(final RenderEvent event) {
        final Minecraft mc = Minecraft.func_71410_x();
        final RayTraceResult ray = mc.field_71476_x;
        // Only BLOCK hits go on; a null result or any other hit type draws nothing.
        if (isNotNull(ray) && isSameRef(ray.field_72313_a, RayTraceResult.Type.BLOCK)) {
            final BlockPos blockPos = ray.func_178782_a();
            final IBlockState blockState = mc.field_71441_e.func_180495_p(blockPos);
            // Two gates: the block's material reference must differ from Material.field_151579_a,
            // and the world's func_175723_af().func_177746_a check on the position must return
            // true. The ternary-to-int wrapped in isNonZero is only a boolean test.
            if (isNotSameRef(blockState.func_185904_a(), Material.field_151579_a) && isNonZero(mc.field_71441_e.func_175723_af().func_177746_a(blockPos) ? 1 : 0)) {
                // Interpolated player position, negated below to move the outline and full-box
                // shapes relative to the player; the box mode passes blockPos without it.
                final Vec3d interpolated = MathUtil.interpolateEntity(mc.field_71439_g, mc.func_184121_ak());
                int red = this.red.getValue();
                int green = this.green.getValue();
                int blue = this.blue.getValue();
                // Rainbow replaces only the three color channels with RainbowTextRenderer's static
                // r, g and b; alpha still comes from the settings.
                if (isNonZero(this.rainbow.getValue() ? 1 : 0)) {
                    red = RainbowTextRenderer.r;
                    green = RainbowTextRenderer.g;
                    blue = RainbowTextRenderer.b;
                }
                if (isNonZero(this.mode.getValue().equalsIgnoreCase(BlockHighlight.stringTable[BlockHighlight.intTable[15]]) ? 1 : 0)) {
                    // prepare takes intTable[7] (7) and drawBox takes intTable[16] (63); release
                    // must follow drawBox, and an exception thrown between them would skip it.
                    XuluTessellator.prepare(BlockHighlight.intTable[7]);
                    XuluTessellator.drawBox(blockPos, red, green, blue, this.alpha.getValue(), BlockHighlight.intTable[16]);
                    XuluTessellator.release();
                }
                else {
                    if (isNonZero(this.mode.getValue().equalsIgnoreCase(BlockHighlight.stringTable[BlockHighlight.intTable[17]]) ? 1 : 0)) {
                        // The state's shape from func_185918_c goes through func_186662_g with
                        // 0.002, then func_72317_d with the negated interpolated coordinates; a
                        // player interpolated at x = 100.5 passes -100.5.
                        XuluTessellator.drawBoundingBox(blockState.func_185918_c(mc.field_71441_e, blockPos).func_186662_g(0.0020000000949949026).func_72317_d(-interpolated.field_72450_a, -interpolated.field_72448_b, -interpolated.field_72449_c), this.width.getValue(), red, green, blue, this.alpha.getValue());
                    }
                    else if (isNonZero(this.mode.getValue().equalsIgnoreCase(BlockHighlight.stringTable[BlockHighlight.intTable[18]]) ? 1 : 0)) {
                        // Same shape as the outline mode, plus blockPos and the separate alphaF
                        // value.
                        XuluTessellator.drawFullBox(blockState.func_185918_c(mc.field_71441_e, blockPos).func_186662_g(0.0020000000949949026).func_72317_d(-interpolated.field_72450_a, -interpolated.field_72448_b, -interpolated.field_72449_c), blockPos, this.width.getValue(), red, green, blue, this.alpha.getValue(), this.alphaF.getValue());
                    }
                }
            }
        }
    }
    
    @SubscribeEvent
    public void onDrawBlockHighlight(final DrawBlockHighlightEvent event) {
        // Needs a non-null player and world, and a game type equal to SURVIVAL or CREATIVE; each
        // !isZero(x ? 1 : 0) reduces to x, so any other game type leaves the event untouched.
        if (isNotNull(BlockHighlight.mc.field_71439_g) && isNotNull(BlockHighlight.mc.field_71441_e) && (!isZero(BlockHighlight.mc.field_71442_b.func_178889_l().equals(GameType.SURVIVAL) ? 1 : 0) || !isZero(BlockHighlight.mc.field_71442_b.func_178889_l().equals(GameType.CREATIVE) ? 1 : 0))) {
            // intTable[1] is 1, so this always passes true.
            event.setCanceled(BlockHighlight.intTable[1] != 0);
        }
    }
    
    @Override
    public void onEnable() {
        // Without this registration the @SubscribeEvent handler never fires; onDisable's
        // unregister pairs with it.
        MinecraftForge.EVENT_BUS.register(this);
    }
    
    @Override
    public void onDisable() {
        MinecraftForge.EVENT_BUS.unregister(this);
        BlockHighlight.position = null;
    }
    
    public BlockHighlight() {
        // The static initializer has already run, so both tables are ready. Passes stringTable[0],
        // stringTable[1], the integer 0, Category.RENDER and true, since intTable[1] is 1.
        super(BlockHighlight.stringTable[BlockHighlight.intTable[0]], BlockHighlight.stringTable[BlockHighlight.intTable[1]], BlockHighlight.intTable[0], Category.RENDER, BlockHighlight.intTable[1] != 0);
        final String modeName = BlockHighlight.stringTable[BlockHighlight.intTable[2]];
        final String defaultMode = BlockHighlight.stringTable[BlockHighlight.intTable[3]];
        // Three choices (intTable[3] is 3), taken from stringTable 4, 5 and 6, with stringTable[3]
        // as the default.
        final String[] modes = new String[BlockHighlight.intTable[3]];
        modes[BlockHighlight.intTable[0]] = BlockHighlight.stringTable[BlockHighlight.intTable[4]];
        modes[BlockHighlight.intTable[1]] = BlockHighlight.stringTable[BlockHighlight.intTable[5]];
        modes[BlockHighlight.intTable[2]] = BlockHighlight.stringTable[BlockHighlight.intTable[6]];
        this.mode = this.register(new Value<String>(modeName, this, defaultMode, modes));
        // Built with intTable[0] != 0, which is false.
        this.rainbow = this.register(new Value<Boolean>(BlockHighlight.stringTable[BlockHighlight.intTable[7]], this, BlockHighlight.intTable[0] != 0));
        // Each color and alpha setting takes intTable[9], intTable[0], intTable[9], that is 255, 0
        // and 255, in the same argument positions where width passes 1, 1 and 10.
        this.red = this.register(new Value<Integer>(BlockHighlight.stringTable[BlockHighlight.intTable[8]], this, BlockHighlight.intTable[9], BlockHighlight.intTable[0], BlockHighlight.intTable[9]));
        this.green = this.register(new Value<Integer>(BlockHighlight.stringTable[BlockHighlight.intTable[10]], this, BlockHighlight.intTable[9], BlockHighlight.intTable[0], BlockHighlight.intTable[9]));
        this.blue = this.register(new Value<Integer>(BlockHighlight.stringTable[BlockHighlight.intTable[11]], this, BlockHighlight.intTable[9], BlockHighlight.intTable[0], BlockHighlight.intTable[9]));
        this.alpha = this.register(new Value<Integer>(BlockHighlight.stringTable[BlockHighlight.intTable[12]], this, BlockHighlight.intTable[9], BlockHighlight.intTable[0], BlockHighlight.intTable[9]));
        this.alphaF = this.register(new Value<Integer>(BlockHighlight.stringTable[BlockHighlight.intTable[13]], this, BlockHighlight.intTable[9], BlockHighlight.intTable[0], BlockHighlight.intTable[9]));
        this.width = this.register(new Value<Float>(BlockHighlight.stringTable[BlockHighlight.intTable[14]], this, 1.0f, 1.0f, 10.0f));
    }
    
    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeXorBase64(String s, final String s2) {
        // Decoded bytes become UTF-8 text, so the XOR runs over chars of that text, not raw bytes.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = BlockHighlight.intTable[0];
        final char[] charArray2 = s.toCharArray();
        for (int length = charArray2.length, i = BlockHighlight.intTable[0]; isLessThan(i, length); ++i) {
            final char c = charArray2[i];
            // The key index wraps with modulo; with a 2-char key, the third input char reuses key
            // char 0.
            sb.append((char)(c ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(sb);
    }
    
    /**
     * Hashes the key string, uses the digest as the key spec and inits the cipher with mode
     * intTable[2], which is 2 (Cipher.DECRYPT_MODE). Any exception is printed and null is
     * returned, so the caller's table slot stays null.
     */
    private static String decryptBase64(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(BlockHighlight.intTable[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static String decryptDes(final String s, final String s2) {
        try {
            // Arrays.copyOf cuts the digest to intTable[8] = 8 bytes, the key length DES takes.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), BlockHighlight.intTable[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(BlockHighlight.intTable[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * One-line wrappers like this stand in for plain operators throughout the class.
     */
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * Needs intTable filled first: the array size is intTable[19] (17), and every slot index is
     * read from intTable.
     */
    private static void initstringTable() {
        (stringTable = new String[BlockHighlight.intTable[19]])[BlockHighlight.intTable[0]] = decryptDes("", "");
        BlockHighlight.stringTable[BlockHighlight.intTable[1]] = decryptDes("", "");
        BlockHighlight.stringTable[BlockHighlight.intTable[2]] = decryptDes("", "");
        BlockHighlight.stringTable[BlockHighlight.intTable[3]] = decodeXorBase64("", "");
        BlockHighlight.stringTable[BlockHighlight.intTable[4]] = decryptDes("", "");
        BlockHighlight.stringTable[BlockHighlight.intTable[5]] = decryptDes("", "");
        BlockHighlight.stringTable[BlockHighlight.intTable[6]] = decryptDes("", "");
        BlockHighlight.stringTable[BlockHighlight.intTable[7]] = decodeXorBase64("", "");
        BlockHighlight.stringTable[BlockHighlight.intTable[8]] = decryptBase64("", "");
        BlockHighlight.stringTable[BlockHighlight.intTable[10]] = decryptDes("", "");
        BlockHighlight.stringTable[BlockHighlight.intTable[11]] = decodeXorBase64("", "");
        BlockHighlight.stringTable[BlockHighlight.intTable[12]] = decryptBase64("", "");
        BlockHighlight.stringTable[BlockHighlight.intTable[13]] = decryptBase64("", "");
        BlockHighlight.stringTable[BlockHighlight.intTable[14]] = decodeXorBase64("", "");
        BlockHighlight.stringTable[BlockHighlight.intTable[15]] = decryptDes("", "");
        BlockHighlight.stringTable[BlockHighlight.intTable[17]] = decryptBase64("", "");
        BlockHighlight.stringTable[BlockHighlight.intTable[18]] = decryptBase64("", "");
    }
    
    /**
     * Compares references with ==, not equals; used for enum and Material checks.
     */
    private static boolean isSameRef(final Object o, final Object o2) {
        return o == o2;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNotSameRef(final Object o, final Object o2) {
        return o != o2;
    }
    
    static {
        // Order matters, because initstringTable reads intTable and would throw a
        // NullPointerException if this call came second.
        initintTable();
        initstringTable();
    }
    
    private static void initintTable() {
        (intTable = new int[20])[0] = 0;
        // The lengths of strings of one, two and three spaces give 1, 2 and 3.
        BlockHighlight.intTable[1] = " ".length();
        BlockHighlight.intTable[2] = "  ".length();
        BlockHighlight.intTable[3] = "   ".length();
        BlockHighlight.intTable[4] = 4;
        BlockHighlight.intTable[5] = 5;
        BlockHighlight.intTable[6] = 6;
        BlockHighlight.intTable[7] = 7;
        BlockHighlight.intTable[8] = 8;
        // Slot 9 holds the value 255, used as the color and alpha bounds rather than as an index.
        BlockHighlight.intTable[9] = 255;
        BlockHighlight.intTable[10] = 9;
        BlockHighlight.intTable[11] = 10;
        BlockHighlight.intTable[12] = 11;
        BlockHighlight.intTable[13] = 12;
        BlockHighlight.intTable[14] = 13;
        BlockHighlight.intTable[15] = 14;
        // Slot 16 holds 63, used only as drawBox's last argument.
        BlockHighlight.intTable[16] = 63;
        BlockHighlight.intTable[17] = 15;
        BlockHighlight.intTable[18] = 16;
        BlockHighlight.intTable[19] = 17;
    }
}
