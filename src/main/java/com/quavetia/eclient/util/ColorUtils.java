package com.quavetia.eclient.util;

public class ColorUtils {
    /** The colour with its alpha byte replaced. */
    public static int changeAlpha(int color, int alpha) {
        return alpha << 24 | color & 0xFFFFFF;
    }

    public static class Colors {
        public static final int BLACK = 0xFF000000;
    }
}
