package com.quavetia.eclient.util;

/** A point on the screen. */
public class Plane {
    private final double x;
    private final double y;

    public Plane(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
