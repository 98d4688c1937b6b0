/*
 * Advances a RainbowCycle around a red, green, blue colour wheel by changing its fields in place
 * and returning the same object. Each step moves every active channel by 4; a channel that passes
 * 255 starts falling and hands the rise to the next channel, and a falling channel stops at 0, so
 * the hue keeps circling.
 */
package com.quavetia.eclient.font.rainbow;

public class RainbowCycler {
    // [0] start index, [1] step per cycle, [2] upper bound of a colour channel
    private static int[] intConstants;

    private static void initIntConstants() {
        intConstants = new int[3];
        intConstants[0] = 0;
        intConstants[1] = 4;
        intConstants[2] = 255;
    }

    /**
     * Handles the channels in red, green, blue order once per step, so a channel switched to
     * rising inside a step also moves in that step, except red, which blue restarts after red's
     * turn has passed. A steps value of zero or less returns the cycle unchanged.
     */
    public static RainbowCycle rainbowCycle(final int steps, final RainbowCycle rainbowCycle) {
        int i = RainbowCycler.intConstants[0];
        while (i < steps) {
            if (rainbowCycle.red == ColorChangeType.INCREASE) {
                rainbowCycle.r += RainbowCycler.intConstants[1];
                // Example from a fresh cycle: r climbs 0, 4, ... 252, 256, so on the 64th step it
                // exceeds 255, red turns to falling and green starts rising at once, reaching 4 in
                // that same step.
                if (rainbowCycle.r > RainbowCycler.intConstants[2]) {
                    rainbowCycle.red = ColorChangeType.DECRASE;
                    rainbowCycle.green = ColorChangeType.INCREASE;
                    "".length();
                    if (-"  ".length() >= 0) {
                        return null;
                    }
                }
            }
            else if (rainbowCycle.red == ColorChangeType.DECRASE) {
                rainbowCycle.r -= RainbowCycler.intConstants[1];
                // The fall only ends on an exact 0; from a peak of 256, subtracting 4 reaches 0
                // after 64 steps.
                if (rainbowCycle.r == 0) {
                    rainbowCycle.red = ColorChangeType.NONE;
                }
            }
            if (rainbowCycle.green == ColorChangeType.INCREASE) {
                rainbowCycle.g += RainbowCycler.intConstants[1];
                if (rainbowCycle.g > RainbowCycler.intConstants[2]) {
                    rainbowCycle.green = ColorChangeType.DECRASE;
                    rainbowCycle.blue = ColorChangeType.INCREASE;
                    "".length();
                    if ("    ".length() <= "   ".length()) {
                        return null;
                    }
                }
            }
            else if (rainbowCycle.green == ColorChangeType.DECRASE) {
                rainbowCycle.g -= RainbowCycler.intConstants[1];
                if (rainbowCycle.g == 0) {
                    rainbowCycle.green = ColorChangeType.NONE;
                }
            }
            if (rainbowCycle.blue == ColorChangeType.INCREASE) {
                rainbowCycle.b += RainbowCycler.intConstants[1];
                if (rainbowCycle.b > RainbowCycler.intConstants[2]) {
                    rainbowCycle.blue = ColorChangeType.DECRASE;
                    rainbowCycle.red = ColorChangeType.INCREASE;
                    "".length();
                    if ("  ".length() <= -" ".length()) {
                        return null;
                    }
                }
            }
            else if (rainbowCycle.blue == ColorChangeType.DECRASE) {
                rainbowCycle.b -= RainbowCycler.intConstants[1];
                if (rainbowCycle.b == 0) {
                    rainbowCycle.blue = ColorChangeType.NONE;
                }
            }
            ++i;
            "".length();
            if (0 == -" ".length()) {
                return null;
            }
        }
        return rainbowCycle;
    }

    static {
        initIntConstants();
    }
}
