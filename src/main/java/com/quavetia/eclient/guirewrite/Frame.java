/*
 * A draggable, titled rectangle for the HUD, tied by its title to a module of the same name.
 * drawScreen refreshes visibility from that module's enabled state, moves and clamps the frame
 * while a drag is active, copies the position into the module as an Element, paints the background
 * and then lets the module render on top. mouseClicked starts a drag with the left button and
 * mouseReleased ends it, and the offset they store is what drawScreen uses to follow the mouse.
 */
package com.quavetia.eclient.guirewrite;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.module.ModuleManager;
import com.quavetia.eclient.util.Wrapper;

import java.awt.Color;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;

public class Frame {
    public double x;
    public double y;
    public double width;
    public double height;
    public String title;
    public boolean pinned;
    private double dragOffsetX;
    private double dragOffsetY;
    public boolean dragging;
    /**
     * Starts true and is refreshed only by drawScreen, so the mouse handlers act on the value from
     * the last drawn frame.
     */
    public boolean visible;
    public HUD hud;
    private static int[] intConstants;

    public Frame(String theTitle, double theX, double theY, double w, double h, boolean thePinned, HUD theHud) {
        this.title = theTitle;
        this.x = theX;
        this.y = theY;
        this.width = w;
        this.height = h;
        this.pinned = thePinned;
        this.dragging = (intConstants[0] != 0);
        this.visible = (intConstants[1] != 0);
        this.hud = theHud;
        // Called last in the constructor, once every field is assigned.
        this.setup();
    }

    public void setup() {
    }

    public void drawScreen(final int mouseX, final int mouseY, final float particalTicks) {
        this.visible = ModuleManager.isModuleEnabled(this.title);
        if (zero(this.visible ? 1 : 0)) {
            return;
        }
        if (non(this.dragging ? 1 : 0)) {
            // The offset stored by mouseClicked keeps the grab point fixed: with x = 50 and a
            // click at 70 the offset is -20, so moving the mouse to 100 puts x at 80.
            this.x = this.dragOffsetX + mouseX;
            this.y = this.dragOffsetY + mouseY;
            final ScaledResolution sr = new ScaledResolution(Wrapper.getMinecraft());
            // The lower clamps run before the upper ones, so when the frame is larger than
            // func_78326_a() or func_78328_b() the upper clamp wins and the coordinate ends
            // negative, e.g. a width of 120 against 100 gives x = -20.
            if (neg(compareDoubles(this.x, 0.0))) {
                this.x = 0.0;
            }
            if (neg(compareDoubles(this.y, 0.0))) {
                this.y = 0.0;
            }
            if (pos(compareToMaxPosition(this.x, sr.func_78326_a() - this.width))) {
                this.x = sr.func_78326_a() - this.width;
            }
            if (pos(compareToMaxPosition(this.y, sr.func_78328_b() - this.height))) {
                this.y = sr.func_78328_b() - this.height;
            }
        }
        // The module under this title must be an Element for this cast; its x and y then follow
        // the frame on every draw.
        if (NO(Xulu.MODULE_MANAGER.getModuleByName(this.title))) {
            ((Element)Xulu.MODULE_MANAGER.getModuleByName(this.title)).x = this.x;
            ((Element)Xulu.MODULE_MANAGER.getModuleByName(this.title)).y = this.y;
        }
        if (non(this.dragging ? 1 : 0)) {
            // While dragging, both the body and the thin bar four pixels in are drawn in light
            // grey at alpha 100; otherwise they use the dark colours in intConstants[5] and [6].
            Gui.func_73734_a((int)this.x, (int)this.y, (int)(this.x + this.width), (int)(this.y + this.height), this.changeAlpha(Color.lightGray.getRGB(), intConstants[4]));
            Gui.func_73734_a((int)(this.x + 4.0), (int)(this.y + 2.0), (int)(this.x + 4.3), (int)(this.y + this.height - 2.0), this.changeAlpha(Color.lightGray.getRGB(), intConstants[4]));
        }
        else {
            Gui.func_73734_a((int)this.x, (int)this.y, (int)(this.x + this.width), (int)(this.y + this.height), this.changeAlpha(intConstants[5], intConstants[4]));
            Gui.func_73734_a((int)(this.x + 4.0), (int)(this.y + 2.0), (int)(this.x + 4.3), (int)(this.y + this.height - 2.0), this.changeAlpha(intConstants[6], intConstants[4]));
        }
        if (NO(Xulu.MODULE_MANAGER.getModuleByName(this.title))) {
            // Called after the background rectangles so the module's own rendering appears over
            // them.
            Xulu.MODULE_MANAGER.getModuleByName(this.title).onRender();
        }
    }

    /**
     * Keeps the low 24 colour bits and puts the given alpha in the top byte; for light grey
     * 0xFFC0C0C0 with alpha 100 the result is 0x64C0C0C0.
     */
    int changeAlpha(final int originalColor, final int userInputedAlpha) {
        final int rgb = originalColor & intConstants[2];
        return userInputedAlpha << intConstants[3] | rgb;
    }

    /**
     * Bounds are inclusive on both sides: with x = 10 and width 50, mouseX 10 and 60 are inside
     * and 61 is not.
     */
    public boolean isHovered(final int mouseX, final int mouseY) {
        int hovered;
        if (nonNeg(compareToLowerBound(mouseX, this.x)) && nonPos(compareToUpperBound(mouseX, this.x + this.width))
                && nonNeg(compareToLowerBound(mouseY, this.y)) && nonPos(compareToUpperBound(mouseY, this.y + this.height))) {
            hovered = intConstants[1];
        }
        else {
            hovered = intConstants[0];
        }
        return (hovered & 1) != 0;
    }

    /**
     * Returns true only when a left click on a visible frame starts a drag; a middle click over
     * the frame calls the module's onMiddleClick and still returns false, as do all other clicks.
     */
    public boolean mouseClicked(final int mouseX, final int mouseY, final int mouseButton) {
        if (zero(this.visible ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        if (zero(mouseButton) && non(this.isHovered(mouseX, mouseY) ? 1 : 0)) {
            this.dragOffsetX = this.x - mouseX;
            this.dragOffsetY = this.y - mouseY;
            this.dragging = (intConstants[1] != 0);
            return intConstants[1] != 0;
        }
        if (eq(mouseButton, intConstants[7]) && non(this.isHovered(mouseX, mouseY) ? 1 : 0)) {
            ((Element)Xulu.MODULE_MANAGER.getModuleByName(this.title)).onMiddleClick();
        }
        return intConstants[0] != 0;
    }

    public void mouseReleased(final int mouseX, final int mouseY, final int mouseButton) {
        if (zero(this.visible ? 1 : 0)) {
            return;
        }
        // Only the left button ends a drag, matching the button that starts one in mouseClicked.
        if (zero(mouseButton)) {
            this.dragging = (intConstants[0] != 0);
        }
    }

    private static boolean zero(final int n) {
        return n == 0;
    }

    /**
     * Gives -1, 0 or 1 for less, equal or greater; a NaN falls to 1, so the zero clamps in
     * drawScreen skip it.
     */
    private static int compareDoubles(final double n, final double n2) {
        int n3;
        if (n < n2) {
            n3 = -" ".length();
            "".length();
            if (2 == 3) {
                return (0xC6 ^ 0x8A ^ (0x43 ^ 0x5B)) & (0x63 ^ 0x7 ^ (0x26 ^ 0x62) ^ -" ".length());
            }
        }
        else if (n == n2) {
            n3 = "".length();
            "".length();
            if (1 >= 4) {
                return (37 + 123 - 85 + 73 ^ 38 + 150 - 125 + 106) & (73 + 164 - 234 + 206 ^ 70 + 98 - 89 + 91 ^ -" ".length());
            }
        }
        else {
            n3 = " ".length();
        }
        return n3;
    }

    private static boolean neg(final int n) {
        return n < 0;
    }

    private static boolean NO(final Object o) {
        return o != null;
    }

    private static boolean non(final int n) {
        return n != 0;
    }

    /**
     * Returns 1 only when n is strictly above the limit, so a frame sitting exactly at the edge is
     * left where it is.
     */
    private static int compareToMaxPosition(final double n, final double n2) {
        int n3;
        if (n > n2) {
            n3 = " ".length();
            "".length();
            if (" ".length() == "   ".length()) {
                return (0x3F ^ 0x13) & ~(0x5E ^ 0x62);
            }
        }
        else if (n == n2) {
            n3 = "".length();
            "".length();
            if (-" ".length() > 3) {
                return (0xA0 ^ 0xAC ^ (0xD3 ^ 0xC7)) & (0x66 ^ 0x2A ^ (0x75 ^ 0x31) ^ -" ".length());
            }
        }
        else {
            n3 = -" ".length();
        }
        return n3;
    }

    /**
     * A NaN yields 1 here and -1 in compareToLowerBound, so isHovered reports a NaN coordinate as
     * outside on both checks.
     */
    private static int compareToUpperBound(final double n, final double n2) {
        int n3;
        if (n < n2) {
            n3 = -" ".length();
            "".length();
            if (2 <= -" ".length()) {
                return (24 + 92 + 40 + 2 ^ 40 + 129 - 102 + 71) & (29 + 139 - 108 + 89 ^ 115 + 9 - 21 + 77 ^ -" ".length());
            }
        }
        else if (n == n2) {
            n3 = "".length();
            "".length();
            if (0 >= 2) {
                return (0xC4 ^ 0xAA ^ (0xB4 ^ 0xB8)) & (0x5A ^ 0x9 ^ (0xB7 ^ 0xAE) ^ -" ".length());
            }
        }
        else {
            n3 = " ".length();
        }
        return n3;
    }

    private static boolean nonPos(final int n) {
        return n <= 0;
    }

    private static boolean nonNeg(final int n) {
        return n >= 0;
    }

    private static boolean pos(final int n) {
        return n > 0;
    }

    // [2] RGB mask, [3] alpha shift, [4] alpha, [5] and [6] frame colours, [7] middle mouse button
    private static void initIntConstants() {
        final int[] constants = new int[8];
        constants[0] = 0;
        constants[1] = " ".length();
        constants[2] = (-" ".length() & (0xFFFFFF & 0xFFFFFF));
        constants[3] = 24;
        constants[4] = 100;
        constants[5] = 0xFF121212;
        constants[6] = 0xFFAAAAAA;
        constants[7] = "  ".length();
        intConstants = constants;
    }

    private static boolean eq(final int n, final int n2) {
        return n == n2;
    }

    private static int compareToLowerBound(final double n, final double n2) {
        int n3;
        if (n > n2) {
            n3 = " ".length();
            "".length();
            if (3 <= 0) {
                return (18 + 46 - -8 + 36 ^ 40 + 101 - 39 + 53) & (114 + 52 - 134 + 153 ^ 7 + 114 - 32 + 59 ^ -" ".length());
            }
        }
        else if (n == n2) {
            n3 = "".length();
            "".length();
            if (2 == 4) {
                return (0x26 ^ 0x79 ^ (0x67 ^ 0x20)) & (0x5A ^ 0x3C ^ (0xBC ^ 0x8A) ^ -" ".length());
            }
        }
        else {
            n3 = -" ".length();
        }
        return n3;
    }

    static {
        initIntConstants();
    }
}
