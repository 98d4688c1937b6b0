// Stand-in for Minecraft 1.12.2's BlockPos (the game is not rebuilt here).
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);   // ORIGIN

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super(x, y, z);
    }

    public BlockPos(Entity entity) {
        this(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

    public BlockPos(Vec3d vec) {
        this(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
    }

    public BlockPos(Vec3i vec) {
        this(vec.field_177962_a, vec.field_177960_b, vec.field_177961_c);
    }

    // add(double, double, double)
    public BlockPos func_177963_a(double x, double y, double z) {
        // Both add methods always build a new position, even for a zero offset, whereas Minecraft
        // 1.12.2 returns the same object then.
        return new BlockPos(field_177962_a + x, field_177960_b + y, field_177961_c + z);
    }

    // add(int, int, int)
    public BlockPos func_177982_a(int x, int y, int z) {
        return new BlockPos(field_177962_a + x, field_177960_b + y, field_177961_c + z);
    }

    // up / down
    public BlockPos func_177984_a() {
        return func_177982_a(0, 1, 0);
    }

    public BlockPos func_177977_b() {
        return func_177982_a(0, -1, 0);
    }

    // offset(EnumFacing)
    public BlockPos func_177972_a(EnumFacing facing) {
        return func_177982_a(facing.offsetX, facing.offsetY, facing.offsetZ);
    }

    @Override
    public String toString() {
        return "BlockPos{" + super.toString() + "}";
    }
}
