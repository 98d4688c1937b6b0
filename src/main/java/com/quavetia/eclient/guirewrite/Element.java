/*
 * Base for HUD modules that own an on-screen Frame. registerFrame finds the frame whose name
 * matches the module and copies its size, then each onUpdate pushes the element's width and height
 * back to the frame when they changed. Enabling pins the frame and disabling resets its pin flag,
 * while Frame.drawScreen writes the frame's position into x and y. Until registerFrame runs, frame
 * is null and these hooks leave it alone.
 */
package com.quavetia.eclient.guirewrite;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Element extends Module {
    /**
     * Stays null until registerFrame; every hook checks it before use.
     */
    Frame frame;
    protected double width;
    protected double height;
    protected double x;
    protected double y;
    private static int[] intConstants;

    public Frame getFrame(){
        return frame;
    }

    public Element(String name) {
        // Passes strings[0] and intConstants[0], with Category.HUD, to the Module constructor; the
        // static block fills both arrays before any instance is built.
        super(name, strings[intConstants[0]], intConstants[0], Category.HUD, intConstants[0] != 0);
    }

    @Override
    public void onUpdate() {
        if (NO(frame)) {
            if (compareDoubles(frame.width, width) != 0) {
                frame.width = width;
            }
            if (compareDoubles(frame.height, height) != 0) {
                frame.height = height;
            }
        }
        super.onUpdate();
    }

    public void registerFrame() {
        // The lookup key is this module's name, so the frame title must equal it for the pairing
        // to work.
        this.frame = HUD.getframeByName(getName());
        width = frame.width;
        height = frame.height;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setX(double x) {
        this.x = x;
    }

    @Override
    public void onDisable() {
        // Writes pinned only when its 0/1 value differs from intConstants[0], leaving it equal to
        // intConstants[0] afterwards.
        if (NO(frame) && neq(frame.pinned ? 1 : 0, intConstants[0])) {
            frame.pinned = intConstants[0] != 0;
        }
        super.onDisable();
    }

    public void onMiddleClick() {

    }

    @Override
    public void onEnable() {
        // Pins the frame only if its pin flag currently equals intConstants[0]; intConstants[1] is
        // 1, so pinned becomes true.
        if (NO(frame) && eq(frame.pinned ? 1 : 0, intConstants[0])) {
            frame.pinned = intConstants[1] != 0;
        }
        super.onEnable();
    }

    private static String[] strings;

    private static void initIntConstants() {
        final int[] constants = new int[2];
        constants[0] = (0xF2 ^ 0x96) & ~(0x1E ^ 0x62);
        constants[1] = " ".length();
        intConstants = constants;
    }

    private static void initStrings() {
        (strings = new String[Element.intConstants[1]])[Element.intConstants[0]] = decrypt("", "");
    }

    // Base64-decodes the input and XORs it with the repeating key.
    private static String decrypt(String input, final String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int n = Element.intConstants[0];
        final char[] charArray2 = input.toCharArray();
        final int length = charArray2.length;
        int i = Element.intConstants[0];
        while (i < length) {
            final char c = charArray2[i];
            sb.append((char)(c ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            ++i;
            "".length();
            if (" ".length() <= -" ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean eq(final int n, final int n2) {
        return n == n2;
    }

    private static boolean neq(final int n, final int n2) {
        return n != n2;
    }

    private static boolean NO(final Object o) {
        return o != null;
    }

    /**
     * Returns 1 when n is greater, 0 when equal and -1 otherwise, so a NaN on either side yields
     * -1 and onUpdate treats the sizes as different.
     */
    private static int compareDoubles(final double n, final double n2) {
        int n3;
        if (n > n2) {
            n3 = " ".length();
            "".length();
            if (-" ".length() > 0) {
                return (0x48 ^ 0x66) & ~(0xB2 ^ 0x94);
            }
        }
        else if (n == n2) {
            n3 = "".length();
            "".length();
            if (4 < 4) {
                return (22 + 155 - 19 + 7 ^ 70 + 90 - 92 + 78) & (0xE5 ^ 0x87 ^ (0x78 ^ 0x1C) ^ -" ".length());
            }
        }
        else {
            n3 = -" ".length();
        }
        return n3;
    }

    static {
        initIntConstants();
        initStrings();
    }
}
