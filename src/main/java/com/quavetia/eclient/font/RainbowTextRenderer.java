/*
 * Wraps the font renderer from Helper to draw text in cycling rainbow colors. A static hue,
 * starting at 0.01, advances slightly on each updateRainbow() call, and its RGB plus the a, r, g,
 * b channels live in static fields shared by all instances. A color of -1 marks "use the current
 * rainbow color"; other colors are hue-shifted for shadowed text or drawn unchanged for plain
 * text. Saturation and brightness always come from the Global rainbow settings.
 */
package com.quavetia.eclient.font;

import com.quavetia.eclient.module.core.Global;
import com.quavetia.eclient.util.Helper;

import java.awt.Color;

public class RainbowTextRenderer implements Helper
{
    public static int a;
    private static int rgb;
    private static int[] constants;
    /**
     * constants[0] evaluates to 205 ^ 196 = 9, the fixed height returned by getHeight.
     */
    public int FONT_HEIGHT = RainbowTextRenderer.constants[0];
    public static int r;
    public static int g;
    public static int b;
    static float hue;
    
    static
    {
        initConstants();
        RainbowTextRenderer.hue = 0.01f;
    }
    
    private static void initConstants()
    {
        (RainbowTextRenderer.constants = new int[7])[0] = (156 + 167 - 235 + 117 ^ 4 + 161 - 128 + 159);
        RainbowTextRenderer.constants[1] = (0xBB ^ 0xA3);
        // The sum works out to 255, the byte mask used to split rgb into channels.
        RainbowTextRenderer.constants[2] = (47 + 31 - -101 + 20 + (0x20 ^ 0x1E) - (143 + 103 - 113 + 16) + (45 + 65 - 94 + 127));
        RainbowTextRenderer.constants[3] = 16;
        RainbowTextRenderer.constants[4] = 8;
        // Both sides reduce to 54 & ~54 = 0, the hue index in an HSB array.
        RainbowTextRenderer.constants[5] = ((26 + 18 - -79 + 8 ^ 12 + 46 - -112 + 11) & (0xFC ^ 0xAF ^ (0x78 ^ 0x1D) ^ -" ".length()));
        RainbowTextRenderer.constants[6] = -" ".length();
    }
    
    // Shifts the hue of the given color by the configured rainbow amount
    public int updateRainbow(int colorIn) {
        float[] tempHSB = Color.RGBtoHSB(new Color(colorIn).getRed(), new Color(colorIn).getGreen(), new Color(colorIn).getBlue(), null);
        // Example: with rainbowAmount 50, a hue of 0.98 becomes 1.03, which the next check wraps
        // to 0.03; the input's own saturation and brightness are discarded.
        tempHSB[RainbowTextRenderer.constants[5]] += Global.rainbowAmount.getValue().intValue() / 1000.0f;
        if (isPositive(compareValue(tempHSB[RainbowTextRenderer.constants[5]], 1.0f))) {
            tempHSB[RainbowTextRenderer.constants[5]] -= 1.0f;
        }
        return Color.HSBtoRGB(tempHSB[RainbowTextRenderer.constants[5]], Global.rainbowSaturation.getValue().intValue() / 255.0f, Global.rainbowLightness.getValue().intValue() / 255.0f);
    }
    
    public int getCharWidth(char character)
    {
        return fontRenderer.func_78263_a(character);
    }
    
    private static int compareValue(float value1, float value2)
    {
        return (value1 > value2) ? 1 : ((value1 == value2) ? 0 : -1);
    }
    
    public void updateRainbow()
    {
        // rgb is built from the hue before this call's increment, so a caller reading rgb first
        // gets the color from the previous advance.
        RainbowTextRenderer.rgb = Color.HSBtoRGB(RainbowTextRenderer.hue, Global.rainbowSaturation.getValue().intValue() / 255.0f, Global.rainbowLightness.getValue().intValue() / 255.0f);
        RainbowTextRenderer.a = (RainbowTextRenderer.rgb >>> 24 & RainbowTextRenderer.constants[2]);
        RainbowTextRenderer.r = (RainbowTextRenderer.rgb >>> 16 & RainbowTextRenderer.constants[2]);
        RainbowTextRenderer.g = (RainbowTextRenderer.rgb >>> 8 & RainbowTextRenderer.constants[2]);
        RainbowTextRenderer.b = (RainbowTextRenderer.rgb & RainbowTextRenderer.constants[2]);
        // At 1e-5 per call, the hue needs 99,000 calls to travel from 0.01 to 1.0 before it wraps
        // back near 0.
        RainbowTextRenderer.hue += 1.0E-5f;
        if (isPositive(compareHue(RainbowTextRenderer.hue, 1.0f))) {
            --RainbowTextRenderer.hue;
        }
    }
    
    public int getStringWidth(String text)
    {
        return fontRenderer.func_78256_a(text);
    }
    
    private static boolean intEquals(int lhs, int rhs)
    {
        return lhs == rhs;
    }
    
    public int drawStringWithShadow(String text, float x, float y, int color)
    {
        // -1 is opaque white in ARGB, so white cannot be drawn here; it always selects the rainbow
        // color, read before advancing.
        if (intEquals(color, RainbowTextRenderer.constants[6]))
        {
            color = RainbowTextRenderer.rgb;
            updateRainbow();
        }
        else
        {
            // Any other color is hue-shifted by the configured amount instead of drawn as given.
            color = this.updateRainbow(color);
        }
        fontRenderer.func_175063_a(text, x, y, color);
        return color;
    }
    
    public int drawString(String text, int x, int y, int color)
    {
        if (intEquals(color, RainbowTextRenderer.constants[6])) {
            color = RainbowTextRenderer.rgb;
        }
        // The hue advances on every call, whether or not the marker color was passed.
        updateRainbow();
        fontRenderer.func_78276_b(text, x, y, color);
        return color;
    }
    
    private static boolean isPositive(int n)
    {
        return n > 0;
    }
    
    public int getHeight()
    {
        return this.FONT_HEIGHT;
    }
    
    private static int compareHue(float hue1, float hue2)
    {
        return (hue1 > hue2) ? 1 : ((hue1 == hue2) ? 0 : -1);
    }
}
