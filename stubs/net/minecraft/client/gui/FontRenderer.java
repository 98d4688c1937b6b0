// Stand-in for Minecraft 1.12.2's FontRenderer (the game is not rebuilt here).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/**
 * Every character here is 6 pixels wide, and drawing only records the text, unlike the game's
 * per-glyph widths and real rendering.
 */
public class FontRenderer {
    public int field_78288_b = 9;
    public final List<String> drawn = new ArrayList<String>();

    public int func_78256_a(String text) {
        if (text == null) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7') {
                i++;
            } else {
                width += func_78263_a(c);
            }
        }
        return width;
    }

    public int func_78263_a(char c) {
        return c == '\u00a7' ? 0 : 6;
    }

    public int func_175063_a(String text, float x, float y, int color) {
        drawn.add(text);
        return (int) x + func_78256_a(text);
    }

    public int func_78276_b(String text, int x, int y, int color) {
        drawn.add(text);
        return x + func_78256_a(text);
    }

    public void newFrame() {
        drawn.clear();
    }
}
