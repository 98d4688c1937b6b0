package com.quavetia.eclient.module.combat;

import net.minecraft.util.EnumFacing;

class HoleBlocker$1 {

    static final int[] $SwitchMap$net$minecraft$util$EnumFacing;
    private static int[] intConstants;

    static {

        initIntConstants();

        $SwitchMap$net$minecraft$util$EnumFacing = new int[EnumFacing.values().length];
        mapping: {
            north: {
                try {
                    $SwitchMap$net$minecraft$util$EnumFacing[EnumFacing.NORTH.ordinal()] = intConstants[0];
                } catch (NoSuchFieldError e) {
                    break north;
                }
                "".length();
                if (null != null) {
                    break mapping;
                }
            }
            south: {
                try {
                    $SwitchMap$net$minecraft$util$EnumFacing[EnumFacing.SOUTH.ordinal()] = intConstants[1];
                } catch (NoSuchFieldError e) {
                    break south;
                }
                "".length();
                if (null != null) {
                    break mapping;
                }
            }
            east: {
                try {
                    $SwitchMap$net$minecraft$util$EnumFacing[EnumFacing.EAST.ordinal()] = intConstants[2];
                } catch (NoSuchFieldError e) {
                    break east;
                }
                "".length();
                if (-" ".length() >= 0) {
                    break mapping;
                }
            }
            west: {
                try {
                    $SwitchMap$net$minecraft$util$EnumFacing[EnumFacing.WEST.ordinal()] = intConstants[3];
                } catch (NoSuchFieldError e) {
                    break west;
                }
                "".length();
                if ("   ".length() == -" ".length()) {}
            }
        }

    }

    private static void initIntConstants() {

        intConstants = new int[4];
        intConstants[0] = " ".length();
        intConstants[1] = "  ".length();
        intConstants[2] = "   ".length();
        intConstants[3] = 0x8a ^ 0xb4 ^ (0x16 ^ 0x2c);

    }
}
