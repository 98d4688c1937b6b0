// Stand-in for Minecraft 1.12.2's DestroyBlockProgress (the game is not rebuilt here).
package net.minecraft.client.renderer;

import net.minecraft.util.math.BlockPos;

public class DestroyBlockProgress {
    public final int miningPlayerEntId;
    public final BlockPos position;
    public int partialBlockProgress;

    public DestroyBlockProgress(int miningPlayerEntId, BlockPos position) {
        this.miningPlayerEntId = miningPlayerEntId;
        this.position = position;
    }

    public BlockPos func_180246_b() {
        return position;
    }

    /**
     * Stores any value, while the game caps the damage at 10.
     */
    public void func_73107_a(int damage) {
        this.partialBlockProgress = damage;
    }

    public int func_73106_e() {
        return partialBlockProgress;
    }
}
