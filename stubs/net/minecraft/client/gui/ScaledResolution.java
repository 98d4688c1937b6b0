// Stand-in for Minecraft 1.12.2's ScaledResolution (the game is not rebuilt here).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    public int scaledWidth;
    public int scaledHeight;
    public int scaleFactor = 1;

    public ScaledResolution(Minecraft mc) {
        int w = mc.field_71443_c;
        int h = mc.field_71440_d;
        // Ignores the game's GUI scale option and its unicode rounding, so it always takes the
        // largest scale that fits.
        while (w / (scaleFactor + 1) >= 320 && h / (scaleFactor + 1) >= 240) {
            scaleFactor++;
        }
        scaledWidth = (int) Math.ceil((double) w / scaleFactor);
        scaledHeight = (int) Math.ceil((double) h / scaleFactor);
    }

    public int func_78326_a() {
        return scaledWidth;
    }

    public int func_78328_b() {
        return scaledHeight;
    }
}
