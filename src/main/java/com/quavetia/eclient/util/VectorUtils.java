package com.quavetia.eclient.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.Entity;

public class VectorUtils {
    /** Where a world position appears on the (scaled) screen, seen from the view entity's eyes. */
    public static Plane toScreen(double x, double y, double z) {
        Minecraft mc = Minecraft.func_71410_x();
        Entity view = mc.func_175606_aa();
        ScaledResolution sr = new ScaledResolution(mc);
        double dx = x - view.field_70165_t;
        double dy = y - (view.field_70163_u + view.func_70047_e());
        double dz = z - view.field_70161_v;
        double yaw = Math.toRadians(view.field_70177_z);
        double pitch = Math.toRadians(view.field_70125_A);
        // the camera's right, up and forward axes in world space
        double right = -dx * Math.cos(yaw) - dz * Math.sin(yaw);
        double up = -dx * Math.sin(yaw) * Math.sin(pitch) + dy * Math.cos(pitch) + dz * Math.cos(yaw) * Math.sin(pitch);
        double forward = -dx * Math.sin(yaw) * Math.cos(pitch) - dy * Math.sin(pitch) + dz * Math.cos(yaw) * Math.cos(pitch);
        double focal = sr.func_78328_b() / 2.0 / Math.tan(Math.toRadians(mc.field_71474_y.field_74334_X) / 2.0);
        return new Plane(sr.func_78326_a() / 2.0 + right / forward * focal, sr.func_78328_b() / 2.0 - up / forward * focal);
    }
}
