// Stand-in for Minecraft 1.12.2's IBlockState (the game is not rebuilt here).
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IBlockState {
    // getBlock
    Block func_177230_c();

    // getMaterial
    Material func_185904_a();

    // getSelectedBoundingBox
    AxisAlignedBB func_185918_c(World world, BlockPos pos);
}
