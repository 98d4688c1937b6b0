// Stand-in for Minecraft 1.12.2's CPacketPlayerDigging (the game is not rebuilt here).
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class CPacketPlayerDigging implements Packet<Object> {
    public BlockPos position;
    public EnumFacing facing;
    public Action action;

    public CPacketPlayerDigging(Action action, BlockPos pos, EnumFacing facing) {
        this.action = action;
        this.position = pos;
        this.facing = facing;
    }

    public BlockPos func_179715_a() {
        return position;
    }

    public EnumFacing func_179714_b() {
        return facing;
    }

    public Action func_180762_c() {
        return action;
    }

    /**
     * Holds four of the game's seven actions, so ordinals differ: RELEASE_USE_ITEM is 3 here but 5
     * in Minecraft 1.12.2.
     */
    public enum Action {
        START_DESTROY_BLOCK,
        ABORT_DESTROY_BLOCK,
        STOP_DESTROY_BLOCK,
        RELEASE_USE_ITEM
    }
}
