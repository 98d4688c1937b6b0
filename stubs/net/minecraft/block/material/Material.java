// Stand-in for Minecraft 1.12.2's Material (the game is not rebuilt here).
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, false);  // AIR
    public static final Material field_151577_b = new Material(true, false);   // GRASS
    public static final Material field_151578_c = new Material(true, false);   // GROUND
    public static final Material field_151575_d = new Material(true, false);   // WOOD
    public static final Material field_151576_e = new Material(true, false);   // ROCK
    public static final Material field_151586_h = new Material(false, true);   // WATER
    public static final Material field_151587_i = new Material(false, true);   // LAVA

    public boolean solid;
    public boolean liquid;

    public Material(boolean solid, boolean liquid) {
        this.solid = solid;
        this.liquid = liquid;
    }

    // isSolid
    public boolean func_76220_a() {
        return solid;
    }

    // isLiquid
    public boolean func_76224_d() {
        return liquid;
    }
}
