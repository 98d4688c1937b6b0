// Stand-in for Minecraft 1.12.2's CPacketPlayerTryUseItemOnBlock (the game is not rebuilt here).
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

public class CPacketPlayerTryUseItemOnBlock implements Packet<Object> {
    public BlockPos position;
    public EnumFacing placedBlockDirection;
    public EnumHand hand;
    public float facingX;
    public float facingY;
    public float facingZ;

    public CPacketPlayerTryUseItemOnBlock(BlockPos pos, EnumFacing direction, EnumHand hand, float x, float y, float z) {
        this.position = pos;
        this.placedBlockDirection = direction;
        this.hand = hand;
        this.facingX = x;
        this.facingY = y;
        this.facingZ = z;
    }

    public BlockPos func_187023_a() {
        return position;
    }

    public EnumFacing func_187024_b() {
        return placedBlockDirection;
    }

    public EnumHand func_187022_c() {
        return hand;
    }

    public float func_187026_d() {
        return facingX;
    }

    public float func_187025_e() {
        return facingY;
    }

    public float func_187020_f() {
        return facingZ;
    }
}
