/*
 * Wraps one mutable boolean; toggle reads a static two-entry table that the class initializer
 * fills once.
 */
package com.quavetia.eclient.util;

public class BoolSwitch {

    boolean value;

    public BoolSwitch(boolean value) {
        this.value = value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public boolean isValue() {
        return this.value;
    }

    // Inverts the current value.
    public void toggle() {
        // True takes bits[1] & 1, which is 0, giving false; false takes bits[0], which is 1,
        // giving true.
        this.value = (isZero(this.value ? 1 : 0) ? bits[0] : bits[1] & 0x1) != 0;
    }

    private static int[] bits;

    private static void initBits() {
        bits = new int[2];
        bits[0] = 0b001;
        // Shift binds before &, so this is ~1 & 1, which is 0.
        bits[1] = ~0b001 & 0b010 >> 0b001;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    static {
        initBits();
    }
}
