package com.quavetia.eclient.event.events;

import com.quavetia.eclient.event.Event;

/**
 * Posted at tick start with the player's motion; the values left after all listeners run become
 * the player's motion.
 */
public class PlayerMoveEvent extends Event {
    private double x;
    private double y;
    private double z;

    public PlayerMoveEvent(State state, double x, double y, double z) {
        super(state);
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }
}
