/*
 * Returns one Color, built once from a fixed RGB value, to every caller.
 */
package dev.xulu.newgui.util;

import java.awt.Color;

public class ColorUtil {
    private static final Color CLICK_GUI_COLOR = new Color(0x8A2BE2);

    /** The click GUI's colour. */
    public static Color getClickGUIColor() {
        return CLICK_GUI_COLOR;
    }
}
