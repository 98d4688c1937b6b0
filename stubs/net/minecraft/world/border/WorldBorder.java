// Stand-in for Minecraft 1.12.2's WorldBorder (the game is not rebuilt here).
package net.minecraft.world.border;

import net.minecraft.util.math.BlockPos;

public class WorldBorder {
    public double centerX;
    public double centerZ;
    public double diameter = 6.0E7;

    public double minX() {
        // Not clamped here; the game clamps each edge to its world size.
        return centerX - diameter / 2.0;
    }

    public double maxX() {
        return centerX + diameter / 2.0;
    }

    public double minZ() {
        return centerZ - diameter / 2.0;
    }

    public double maxZ() {
        return centerZ + diameter / 2.0;
    }

    // contains(BlockPos): the block column lies inside the border
    public boolean func_177746_a(BlockPos pos) {
        return pos.field_177962_a + 1 > minX() && pos.field_177962_a < maxX()
                && pos.field_177961_c + 1 > minZ() && pos.field_177961_c < maxZ();
    }
}
