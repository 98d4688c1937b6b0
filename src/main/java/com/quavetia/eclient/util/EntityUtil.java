package com.quavetia.eclient.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.Vec3d;

public class EntityUtil {
    /** Where the entity is drawn this frame, between its last tick's position and its current one. */
    public static Vec3d getInterpolatedPos(Entity entity, float partialTicks) {
        return MathUtil.interpolateEntity(entity, partialTicks);
    }

    public static boolean isLiving(Entity entity) {
        return entity instanceof EntityLivingBase;
    }

    public static boolean isInWater(Entity entity) {
        return entity.func_70090_H();
    }
}
