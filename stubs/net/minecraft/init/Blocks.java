// Stand-in for Minecraft 1.12.2's Blocks (the game is not rebuilt here).
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block field_150350_a = new Block("air", "Air", Material.field_151579_a);
    public static final Block field_150348_b = new Block("stone", "Stone", Material.field_151576_e);
    public static final Block field_150349_c = new Block("grass", "Grass Block", Material.field_151577_b);
    public static final Block field_150346_d = new Block("dirt", "Dirt", Material.field_151578_c);
    public static final Block field_150347_e = new Block("cobblestone", "Cobblestone", Material.field_151576_e);
    public static final Block field_150357_h = new Block("bedrock", "Bedrock", Material.field_151576_e);
    public static final Block field_150355_j = new Block("water", "Water", Material.field_151586_h);
    public static final Block field_150353_l = new Block("lava", "Lava", Material.field_151587_i);
    public static final Block field_150343_Z = new Block("obsidian", "Obsidian", Material.field_151576_e);

    static {
        // more blocks by name, so a user can add them (e.g. to the x-ray list)
        new Block("planks", "Wood Planks", Material.field_151575_d);
        new Block("log", "Wood", Material.field_151575_d);
        // Sand and gravel get the ground material here, where the game gives both the sand
        // material.
        new Block("sand", "Sand", Material.field_151578_c);
        new Block("gravel", "Gravel", Material.field_151578_c);
        new Block("netherrack", "Netherrack", Material.field_151576_e);
        new Block("coal_ore", "Coal Ore", Material.field_151576_e);
        new Block("iron_ore", "Iron Ore", Material.field_151576_e);
        new Block("gold_ore", "Gold Ore", Material.field_151576_e);
        new Block("diamond_ore", "Diamond Ore", Material.field_151576_e);
        new Block("emerald_ore", "Emerald Ore", Material.field_151576_e);
        new Block("redstone_ore", "Redstone Ore", Material.field_151576_e);
        new Block("lapis_ore", "Lapis Lazuli Ore", Material.field_151576_e);
        new Block("quartz_ore", "Nether Quartz Ore", Material.field_151576_e);
        new Block("chest", "Chest", Material.field_151575_d);
        new Block("ender_chest", "Ender Chest", Material.field_151576_e);
        new Block("mob_spawner", "Monster Spawner", Material.field_151576_e);
        // The portal shares the air block's material here, where the game gives it a portal
        // material of its own.
        new Block("portal", "Nether Portal", Material.field_151579_a);
    }
}
