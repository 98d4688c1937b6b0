package com.quavetia.eclient.util;

import net.minecraft.client.Minecraft;

public class MovementUtils {
    /** The x/z unit vector the player faces; the argument turns the yaw's degrees into radians. */
    public static double[] forward2(double radiansPerDegree) {
        double yaw = Minecraft.func_71410_x().field_71439_g.field_70177_z * radiansPerDegree;
        return new double[] {-Math.sin(yaw), Math.cos(yaw)};
    }
}
