package com.quavetia.eclient.util;

public class ColourHolder {
    /** An opaque colour from its red, green and blue channels. */
    public static int toHex(int r, int g, int b) {
        return 0xFF << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | b & 0xFF;
    }
}
