// Stand-in for Minecraft 1.12.2's Block (the game is not rebuilt here).
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Block {
    // registry name ("minecraft:stone") -> block
    public static final Map<ResourceLocation, Block> REGISTRY = new LinkedHashMap<ResourceLocation, Block>();

    public ResourceLocation registryName;
    public String localizedName;
    public Material material;
    public IBlockState defaultState;

    public Block(Material material) {
        this.material = material;
        this.defaultState = new State(this);
    }

    public Block(String name, String localizedName, Material material) {
        this(material);
        this.localizedName = localizedName;
        register(name, this);
    }

    public static Block register(String name, Block block) {
        ResourceLocation key = new ResourceLocation(name);
        block.registryName = key;
        REGISTRY.put(key, block);
        return block;
    }

    // getBlockFromName: "stone" or "minecraft:stone"; null when unknown
    public static Block func_149684_b(String name) {
        if (Blocks.field_150350_a == null || name == null) {
            return null;
        }
        // A numeric id gives null here, unlike the game, which then looks the block up by numeric
        // id.
        return REGISTRY.get(new ResourceLocation(name.toLowerCase()));
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    // getLocalizedName
    public String func_149732_F() {
        return localizedName;
    }

    // getDefaultState
    public IBlockState func_176223_P() {
        return defaultState;
    }

    @Override
    public String toString() {
        return "Block{" + registryName + "}";
    }

    // the one state of a block (the stand-in's blocks have no properties)
    public static class State implements IBlockState {
        public Block block;

        public State(Block block) {
            this.block = block;
        }

        public Block func_177230_c() {
            return block;
        }

        public Material func_185904_a() {
            return block.material;
        }

        public AxisAlignedBB func_185918_c(World world, BlockPos pos) {
            // Always a full cube at pos here; the game offsets the block's own, possibly smaller,
            // box.
            return new AxisAlignedBB(pos);
        }

        @Override
        public String toString() {
            return String.valueOf(block.registryName);
        }
    }
}
