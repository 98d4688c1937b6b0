// Stand-in for Minecraft 1.12.2's EntityEnderCrystal (the game is not rebuilt here).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityEnderCrystal extends Entity {
    public EntityEnderCrystal(World world) {
        super(world);
        this.field_70130_N = 2.0F;
        this.field_70131_O = 2.0F;
    }

    public EntityEnderCrystal(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }
}
