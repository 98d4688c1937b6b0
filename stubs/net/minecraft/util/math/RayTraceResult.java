// Stand-in for Minecraft 1.12.2's RayTraceResult (the game is not rebuilt here).
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public enum Type {
        MISS,
        BLOCK,
        ENTITY
    }

    public Type field_72313_a;             // typeOfHit
    public Vec3d field_72307_f;            // hitVec
    public EnumFacing field_178784_b;      // sideHit
    public Entity field_72308_g;           // entityHit
    public BlockPos blockPos;

    public RayTraceResult(Type type, Vec3d hitVec, EnumFacing side, BlockPos pos) {
        this.field_72313_a = type;
        this.field_72307_f = hitVec;
        this.field_178784_b = side;
        this.blockPos = pos;
    }

    // a block hit
    public RayTraceResult(Vec3d hitVec, EnumFacing side, BlockPos pos) {
        this(Type.BLOCK, hitVec, side, pos);
    }

    // an entity hit
    public RayTraceResult(Entity entity) {
        // Block position is the origin here; Minecraft leaves it null for entity hits.
        this(Type.ENTITY, entity.func_174791_d(), null, BlockPos.field_177992_a);
        this.field_72308_g = entity;
    }

    // getBlockPos
    public BlockPos func_178782_a() {
        return blockPos;
    }
}
