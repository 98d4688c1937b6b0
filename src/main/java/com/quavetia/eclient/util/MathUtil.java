package com.quavetia.eclient.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

public class MathUtil {
    /** The x/z motion that moves the player at this speed the way its movement input points. */
    public static double[] directionSpeed(double speed) {
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        float forward = player.field_71158_b.field_192832_b;
        float side = player.field_71158_b.field_78902_a;
        float yaw = player.field_70177_z;
        if (forward != 0.0F) {
            if (side > 0.0F) {
                yaw += forward > 0.0F ? -45.0F : 45.0F;
            }
            else if (side < 0.0F) {
                yaw += forward > 0.0F ? 45.0F : -45.0F;
            }
            side = 0.0F;
            forward = forward > 0.0F ? 1.0F : -1.0F;
        }
        double sin = Math.sin(Math.toRadians(yaw + 90.0F));
        double cos = Math.cos(Math.toRadians(yaw + 90.0F));
        return new double[] {forward * speed * cos + side * speed * sin, forward * speed * sin - side * speed * cos};
    }

    /** Where the entity is drawn this frame: between its last tick's position and its current one. */
    public static Vec3d interpolateEntity(Entity entity, float partialTicks) {
        return new Vec3d(entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks,
                entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks,
                entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks);
    }
}
