/*
 * Holds the colour state for a rainbow effect: three channel values plus, per channel, whether it
 * is rising, falling or still. A new instance starts at all channels 0 with only red rising, and
 * RainbowCycler advances it in place.
 */
package com.quavetia.eclient.font.rainbow;

public class RainbowCycle implements Cloneable {
    private static int[] intConstants;
    public ColorChangeType blue;
    public int r;
    public int g;
    public int b;
    public ColorChangeType red;
    public ColorChangeType green;

    private static void initIntConstants() {
        intConstants = new int[1];
        intConstants[0] = 0;
    }

    public RainbowCycle() {
        this.red = ColorChangeType.INCREASE;
        this.green = ColorChangeType.NONE;
        this.blue = ColorChangeType.NONE;
        this.r = RainbowCycle.intConstants[0];
        this.g = RainbowCycle.intConstants[0];
        this.b = RainbowCycle.intConstants[0];
    }

    @Override
    public RainbowCycle clone() {
        try {
            return (RainbowCycle)super.clone();
        }
        catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return this;
        }
    }

    static {
        initIntConstants();
    }
}
