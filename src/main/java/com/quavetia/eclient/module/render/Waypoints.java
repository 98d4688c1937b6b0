/*
 * Draws a coloured box and a floating text label for each waypoint held in a shared static set,
 * but only for waypoints in the player's current dimension. The world-render pass draws the boxes
 * and the overlay pass projects each label to screen space; both passes iterate while holding the
 * set's monitor. Setting labels and label text pieces come from a string table that the static
 * initializer fills before any instance field is built. The module receives render events only
 * between onEnable and onDisable, which register and unregister it on the event bus.
 */
package com.quavetia.eclient.module.render;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.event.events.RenderEvent;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;
import com.quavetia.eclient.util.Plane;
import com.quavetia.eclient.util.RenderUtils;
import com.quavetia.eclient.util.VectorUtils;
import com.quavetia.eclient.util.XuluTessellator;
import com.mojang.realmsclient.gui.ChatFormatting;

import dev.xulu.settings.Value;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

import org.lwjgl.opengl.GL11;

public class Waypoints extends Module {
    /**
     * Slots 0 and 1 feed the constructor and slots 2 to 21 feed the settings and label text;
     * static initialization finishes before any instance exists, so every slot is set by the time
     * fields read it.
     */
    private static final String[] STRINGS = new String[22];

    static {
        STRINGS[0] = desDecrypt("", "");
        STRINGS[1] = digestKeyDecrypt("", "");
        STRINGS[2] = xorDecrypt("", "");
        STRINGS[3] = desDecrypt("", "");
        STRINGS[4] = digestKeyDecrypt("", "");
        STRINGS[5] = desDecrypt("", "");
        STRINGS[6] = xorDecrypt("", "");
        STRINGS[7] = xorDecrypt("", "");
        STRINGS[8] = digestKeyDecrypt("", "");
        STRINGS[9] = digestKeyDecrypt("", "");
        STRINGS[10] = digestKeyDecrypt("", "");
        STRINGS[11] = digestKeyDecrypt("", "");
        STRINGS[12] = digestKeyDecrypt("", "");
        STRINGS[13] = digestKeyDecrypt("", "");
        STRINGS[14] = digestKeyDecrypt("", "");
        STRINGS[15] = digestKeyDecrypt("", "");
        STRINGS[16] = xorDecrypt("", "");
        STRINGS[17] = desDecrypt("", "");
        STRINGS[18] = xorDecrypt("", "");
        STRINGS[19] = digestKeyDecrypt("", "");
        STRINGS[20] = desDecrypt("", "");
        STRINGS[21] = desDecrypt("", "");
    }

    /**
     * Membership follows Waypoint.equals, which compares ids only, so adding a second waypoint
     * with an id already present leaves the set unchanged.
     */
    public static final Set<Waypoint> WAYPOINTS = new HashSet<>();

    private final RenderUtils renderUtils = new RenderUtils();

    private final Value<Boolean> customFont = register(new Value<>(STRINGS[2], this, false));
    private final Value<Boolean> render = register(new Value<>(STRINGS[3], this, true));
    private final Value<String> mode = register(new Value<>(STRINGS[4], this, STRINGS[5], new String[]{STRINGS[6], STRINGS[7], STRINGS[8]}));
    /**
     * The four channels range from 0 to 255; with the defaults the box colour is RGBA (255, 0, 0,
     * 150) and the label colour is opaque (255, 0, 0).
     */
    private final Value<Integer> red = register(new Value<>(STRINGS[9], this, 255, 0, 255));
    private final Value<Integer> green = register(new Value<>(STRINGS[10], this, 0, 0, 255));
    private final Value<Integer> blue = register(new Value<>(STRINGS[11], this, 0, 0, 255));
    private final Value<Integer> alpha = register(new Value<>(STRINGS[12], this, 150, 0, 255));

    public Waypoints() {
        super(STRINGS[0], STRINGS[1], 0, Category.RENDER, true);
    }

    @Override
    public void onEnable() {
        EVENT_BUS.register(this);
    }

    @Override
    public void onDisable() {
        EVENT_BUS.unregister(this);
    }

    @Override
    public void onWorldRender(RenderEvent event) {
        // This toggle only gates the boxes, because onRender draws the labels without checking it.
        if (!this.render.getValue()) {
            return;
        }
        // The matrix push comes after the early return, so each push is always matched by the pop
        // after the loop.
        GlStateManager.func_179094_E();
        synchronized (WAYPOINTS) {
            WAYPOINTS.forEach(waypoint -> {
                // Returning inside the lambda skips only this waypoint, not the rest of the loop.
                if (mc.field_71439_g.field_71093_bK != waypoint.dimension) {
                    return;
                }
                // Each box gets its own prepare and release pair, so one draw's tessellator state
                // is not carried into the next.
                XuluTessellator.prepare(GL11.GL_QUADS);
                XuluTessellator.drawBox(waypoint.getPos(), new Color(this.red.getValue(), this.green.getValue(), this.blue.getValue(), this.alpha.getValue()).getRGB(), 63);
                XuluTessellator.release();
            });
        }
        GlStateManager.func_179121_F();
    }

    @Override
    public void onRender() {
        synchronized (WAYPOINTS) {
            WAYPOINTS.forEach(waypoint -> {
                if (mc.field_71439_g.field_71093_bK != waypoint.dimension) {
                    return;
                }
                renderNametag2(waypoint);
            });
        }
    }

    private void renderNametag2(Waypoint waypoint) {
        // The suffix depends on the mode: one mode adds a fixed string. The other modes add grey
        // text with either the three block coordinates or the rounded distance, for example 12.6
        // blocks becomes 13. Distance is measured to the block's integer corner, not its centre.
        final String waypointName = waypoint.getName() + (this.mode.getValue().equalsIgnoreCase(STRINGS[13]) ? STRINGS[14] : STRINGS[15] + (this.mode.getValue().equalsIgnoreCase(STRINGS[16])
                ? ChatFormatting.GRAY + STRINGS[17] + waypoint.getPos().field_177962_a + STRINGS[18] + waypoint.getPos().field_177960_b + STRINGS[19] + waypoint.getPos().field_177961_c + STRINGS[20]
                : ChatFormatting.GRAY + STRINGS[21] + Math.round(mc.field_71439_g.func_70011_f(waypoint.getPos().field_177962_a, waypoint.getPos().field_177960_b, waypoint.getPos().field_177961_c))));

        // Anchors the label at the horizontal centre of the block, 1.5 blocks above its base,
        // which is half a block above its top.
        final Plane screen = VectorUtils.toScreen(waypoint.getPos().func_177958_n() + 0.5, waypoint.getPos().func_177956_o() + 1.5, waypoint.getPos().func_177952_p() + 0.5);

        // Both branches centre the text on the projected point by subtracting half its width and
        // half its height. In the vanilla branch the half width uses integer division, so a width
        // of 41 gives an offset of 20.
        if (this.customFont.getValue()) {

            Xulu.cFontRenderer.drawStringWithShadow(waypointName,
                    (float) screen.getX() - (Xulu.cFontRenderer.getStringWidth(waypointName) / 2),
                    (float) screen.getY() - (Xulu.cFontRenderer.getHeight() / 2.0f),
                    new Color(this.red.getValue(), this.green.getValue(), this.blue.getValue()).getRGB());
        } else {
            fontRenderer.func_175063_a(
                    waypointName,
                    (float) screen.getX() - (fontRenderer.func_78256_a(waypointName) / 2),
                    (float) screen.getY() - (fontRenderer.field_78288_b / 2),
                    new Color(this.red.getValue(), this.green.getValue(), this.blue.getValue()).getRGB());
        }

    }

    // Base64-decodes the input and XORs it with the repeating key.
    private static String xorDecrypt(String input, String key) {
        // The decoded bytes are read back as UTF-8 text, so the XOR below works on chars, not on
        // raw bytes.
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : input.toCharArray()) {
            // The key repeats by index modulo its length; with a three-char key, input char 4 is
            // XORed with key char 1.
            output.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(output);
    }

    // Decrypts Base64 input with a key derived from a digest of the given key.
    private static String digestKeyDecrypt(String input, String key) {
        try {
            // The digest of the key's UTF-8 bytes is used whole as the secret key.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure prints the trace and yields null, so the matching table slot holds null
            // rather than stopping class loading.
            e.printStackTrace();
            return null;
        }
    }

    // Decrypts Base64 input with DES, using the first 8 bytes of a digest of the given key.
    private static String desDecrypt(String input, String key) {
        try {
            // DES takes an 8-byte key, so Arrays.copyOf keeps only the first 8 digest bytes.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A plain holder whose equality and hash depend only on the id, so name, position, box and
     * dimension can differ between two equal instances.
     */
    public static class Waypoint {
        final AxisAlignedBB bb;
        final UUID id;
        final BlockPos pos;
        final String name;
        final int dimension;

        public Waypoint(final UUID id, final String name, final BlockPos pos, final AxisAlignedBB bb, final int dimension) {
            this.id = id;
            this.name = name;
            this.pos = pos;
            this.bb = bb;
            this.dimension = dimension;
        }

        public UUID getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public BlockPos getPos() {
            return this.pos;
        }

        public AxisAlignedBB getBb() {
            return this.bb;
        }

        public int getDimension() {
            return this.dimension;
        }

        @Override
        public boolean equals(final Object obj) {
            // Equal when it is the same object or another Waypoint with an equal id; other types
            // and null fail the instanceof check.
            return this == obj || obj instanceof Waypoint && this.getId().equals(((Waypoint) obj).getId());
        }

        @Override
        public int hashCode() {
            // Hashes the id alone, which keeps hashCode consistent with equals for the HashSet
            // above.
            return this.getId().hashCode();
        }
    }
}
