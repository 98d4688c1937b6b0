package com.quavetia.eclient.font;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

import org.lwjgl.opengl.GL11;

/**
 * Draws text in a java.awt.Font: characters 0-255 are painted once into an image that becomes a
 * texture, and a string is drawn as one textured quad per character through the game's tessellator,
 * at half the font's pixel size. Colour codes (section sign + 0-9a-f) change the colour; any other
 * code goes back to the given colour.
 */
public class CFontRenderer {
    /**
     * The glyph image is 512 pixels wide; rows wrap at that width.
     */
    private static final int IMAGE_WIDTH = 512;
    private static final int[] COLOR_CODES = new int[16];
    private final Font font;
    private final int[] charX = new int[256];
    private final int[] charY = new int[256];
    private final int[] charWidth = new int[256];
    private final int fontHeight;
    private final int imageHeight;
    private final DynamicTexture texture;

    static {
        // Bit 3 adds 85 to all three channels, and bits 2, 1 and 0 add 170 to red, green and blue.
        // Code 6 also gets 85 more red, giving 0xFFAA00; code 12 gives 0xFF5555.
        for (int i = 0; i < 16; i++) {
            int bright = (i >> 3 & 1) * 85;
            int r = (i >> 2 & 1) * 170 + bright + (i == 6 ? 85 : 0);
            COLOR_CODES[i] = r << 16 | ((i >> 1 & 1) * 170 + bright) << 8 | (i & 1) * 170 + bright;
        }
    }

    public CFontRenderer(Font font) {
        this.font = font;
        // A 1x1 image is enough, since it only serves to measure the font.
        FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);
        fontHeight = metrics.getHeight();
        int x = 0;
        int y = 0;
        for (char c = 0; c < 256; c++) {
            charWidth[c] = metrics.charWidth(c);
            // A glyph that would pass the right edge starts a new row.
            if (x + charWidth[c] > IMAGE_WIDTH) {
                x = 0;
                y += fontHeight;
            }
            charX[c] = x;
            charY[c] = y;
            x += charWidth[c];
        }
        // The image height covers the last row.
        imageHeight = y + fontHeight;
        BufferedImage image = new BufferedImage(IMAGE_WIDTH, imageHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setFont(font);
        g.setColor(Color.WHITE);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        for (char c = 0; c < 256; c++) {
            // drawString takes the baseline, so the ascent is added to put the glyph's top at
            // charY.
            g.drawString(String.valueOf(c), charX[c], charY[c] + metrics.getAscent());
        }
        g.dispose();
        texture = new DynamicTexture(image);
    }

    public Font getFont() {
        return font;
    }

    public int getHeight() {
        // Half of the font's pixel height, matching the half scale text is drawn at.
        return fontHeight / 2;
    }

    public int getStringWidth(String text) {
        if (text == null) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Also skips the code character, so "§c" adds no width.
            if (c == '\u00a7') {
                i++;
            }
            else if (c < 256) {
                width += charWidth[c];
            }
        }
        // Halved after summing, e.g. widths 7 and 8 give 15 / 2 = 7.
        return width / 2;
    }

    public void drawStringWithShadow(String text, double x, double y, int color) {
        // The shadow is drawn first, half a unit down and right, so the text covers it.
        drawString(text, x + 0.5, y + 0.5, color, true);
        drawString(text, x, y, color, false);
    }

    private void drawString(String text, double x, double y, int color, boolean shadow) {
        if (text == null) {
            return;
        }
        GlStateManager.func_179098_w();
        GlStateManager.func_179147_l();
        GlStateManager.func_179144_i(texture.func_110552_b());
        BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181709_i);
        int rgb = color;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A section sign at the end has no code after it and is drawn as a glyph.
            if (c == '\u00a7' && i + 1 < text.length()) {
                int code = "0123456789abcdef".indexOf(Character.toLowerCase(text.charAt(++i)));
                // An unknown code goes back to the given colour. Alpha always comes from the given
                // colour.
                rgb = code < 0 ? color : color & 0xFF000000 | COLOR_CODES[code];
                continue;
            }
            if (c >= 256) {
                continue;
            }
            // The shadow quarters each channel; the 0xFC mask keeps bits from crossing channels in
            // the shift, e.g. 0xFFFFFF gives 0x3F3F3F.
            int drawn = shadow ? rgb & 0xFF000000 | (rgb & 0xFCFCFC) >> 2 : rgb;
            int r = drawn >> 16 & 0xFF;
            int g = drawn >> 8 & 0xFF;
            int b = drawn & 0xFF;
            // Alpha comes from the top byte of the colour; >>> reads 0xFF as 255, not -1.
            int a = drawn >>> 24;
            // Texture coordinates are pixel positions divided by the image size.
            double u0 = (double) charX[c] / IMAGE_WIDTH;
            double v0 = (double) charY[c] / imageHeight;
            double u1 = (double) (charX[c] + charWidth[c]) / IMAGE_WIDTH;
            double v1 = (double) (charY[c] + fontHeight) / imageHeight;
            // Quads are half the glyph's pixel size, matching getStringWidth.
            double x1 = x + charWidth[c] / 2.0;
            double y1 = y + fontHeight / 2.0;
            buffer.func_181662_b(x, y, 0).func_187315_a(u0, v0).func_181669_b(r, g, b, a).func_181675_d();
            buffer.func_181662_b(x, y1, 0).func_187315_a(u0, v1).func_181669_b(r, g, b, a).func_181675_d();
            buffer.func_181662_b(x1, y1, 0).func_187315_a(u1, v1).func_181669_b(r, g, b, a).func_181675_d();
            buffer.func_181662_b(x1, y, 0).func_187315_a(u1, v0).func_181669_b(r, g, b, a).func_181675_d();
            // The pen moves on by the drawn width.
            x = x1;
        }
        // The whole string is drawn in one call.
        Tessellator.func_178181_a().func_78381_a();
    }
}
