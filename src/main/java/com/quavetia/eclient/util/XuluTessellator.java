/*
 * Draws translucent block cubes and box outlines through the tessellator's buffer. prepare sets
 * source-alpha blending, turns depth writes off and begins the buffer in the given GL mode.
 * drawBox and the private vertices helper only append position-and-colour vertices, so they must
 * run between prepare and release. drawBoundingBox and drawFullBox open and close their own pairs.
 */
package com.quavetia.eclient.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

import org.lwjgl.opengl.GL11;

/**
 * Draws boxes in the world between prepare and release. Side masks: 1 down, 2 up, 4 north, 8 south,
 * 16 west, 32 east (63 = all).
 */
public class XuluTessellator {
    /**
     * glMode must fit what follows: GL_QUADS for drawBox, whose faces are four vertices each.
     */
    public static void prepare(int glMode) {
        GlStateManager.func_179147_l();
        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        GlStateManager.func_179090_x();
        GlStateManager.func_179132_a(false);
        GlStateManager.func_179097_i();
        GlStateManager.func_179140_f();
        Tessellator.func_178181_a().func_178180_c().func_181668_a(glMode, DefaultVertexFormats.field_181706_f);
    }

    /**
     * Draws what was added since prepare and turns depth writes back on; every prepare needs one
     * release.
     */
    public static void release() {
        Tessellator.func_178181_a().func_78381_a();
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179126_j();
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
    }

    /**
     * Unsigned shifts keep a high alpha bit from going negative: 0x80FF0000 gives r 255, g 0, b 0,
     * a 128.
     */
    public static void drawBox(BlockPos pos, int argb, int sides) {
        drawBox(pos, argb >>> 16 & 0xFF, argb >>> 8 & 0xFF, argb & 0xFF, argb >>> 24, sides);
    }

    /** The block's cube, in the quads begun by prepare. */
    public static void drawBox(BlockPos pos, int r, int g, int b, int a, int sides) {
        // The render manager's three offsets are subtracted from the block's integer corner, which
        // places the cube in the camera-relative frame that drawBoundingBox expects.
        RenderManager view = Minecraft.func_71410_x().func_175598_ae();
        double x = pos.func_177958_n() - view.field_78725_b;
        double y = pos.func_177956_o() - view.field_78726_c;
        double z = pos.func_177952_p() - view.field_78723_d;
        BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
        // Each set bit adds one four-vertex quad. Higher bits are ignored, 0 adds nothing, and 63
        // adds all six faces, 24 vertices.
        if ((sides & 1) != 0) {
            vertices(buffer, r, g, b, a, x + 1, y, z, x + 1, y, z + 1, x, y, z + 1, x, y, z);
        }
        if ((sides & 2) != 0) {
            vertices(buffer, r, g, b, a, x + 1, y + 1, z, x, y + 1, z, x, y + 1, z + 1, x + 1, y + 1, z + 1);
        }
        if ((sides & 4) != 0) {
            vertices(buffer, r, g, b, a, x + 1, y, z, x, y, z, x, y + 1, z, x + 1, y + 1, z);
        }
        if ((sides & 8) != 0) {
            vertices(buffer, r, g, b, a, x, y, z + 1, x + 1, y, z + 1, x + 1, y + 1, z + 1, x, y + 1, z + 1);
        }
        if ((sides & 16) != 0) {
            vertices(buffer, r, g, b, a, x, y, z, x, y, z + 1, x, y + 1, z + 1, x, y + 1, z);
        }
        if ((sides & 32) != 0) {
            vertices(buffer, r, g, b, a, x + 1, y, z + 1, x + 1, y, z, x + 1, y + 1, z, x + 1, y + 1, z + 1);
        }
    }

    /**
     * Reads coordinates in groups of three and writes one vertex per group, all in one colour, so
     * xyz.length must be a multiple of three.
     */
    private static void vertices(BufferBuilder buffer, int r, int g, int b, int a, double... xyz) {
        for (int i = 0; i < xyz.length; i += 3) {
            buffer.func_181662_b(xyz[i], xyz[i + 1], xyz[i + 2]).func_181669_b(r, g, b, a).func_181675_d();
        }
    }

    /** The edges of a box already placed relative to the camera. */
    public static void drawBoundingBox(AxisAlignedBB bb, float width, int r, int g, int b, int a) {
        GL11.glLineWidth(width);
        prepare(GL11.GL_LINE_STRIP);
        BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
        double x0 = bb.field_72340_a;
        double y0 = bb.field_72338_b;
        double z0 = bb.field_72339_c;
        double x1 = bb.field_72336_d;
        double y1 = bb.field_72337_e;
        double z1 = bb.field_72334_f;
        // A line strip cannot lift between points. These ten vertices trace the bottom rectangle,
        // climb one vertical edge and trace the top rectangle: nine of the twelve edges.
        vertices(buffer, r, g, b, a, x0, y0, z0, x1, y0, z0, x1, y0, z1, x0, y0, z1, x0, y0, z0,
                x0, y1, z0, x1, y1, z0, x1, y1, z1, x0, y1, z1, x0, y1, z0);
        // The other three vertical edges are reached by six more vertices whose alpha alternates
        // between 0 and a, sixteen vertices in all.
        vertices(buffer, r, g, b, 0, x1, y1, z0);
        vertices(buffer, r, g, b, a, x1, y0, z0);
        vertices(buffer, r, g, b, 0, x1, y0, z1);
        vertices(buffer, r, g, b, a, x1, y1, z1);
        vertices(buffer, r, g, b, 0, x0, y1, z1);
        vertices(buffer, r, g, b, a, x0, y0, z1);
        release();
    }

    /** The block's cube filled with alpha, then the box's edges with lineAlpha. */
    public static void drawFullBox(AxisAlignedBB bb, BlockPos pos, float width, int r, int g, int b, int alpha, int lineAlpha) {
        // The fill is placed from pos and the outline from bb, and nothing checks that they agree.
        prepare(GL11.GL_QUADS);
        drawBox(pos, r, g, b, alpha, 63);
        release();
        drawBoundingBox(bb, width, r, g, b, lineAlpha);
    }
}
