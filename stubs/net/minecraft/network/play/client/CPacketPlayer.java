// Stand-in for Minecraft 1.12.2's CPacketPlayer (the game is not rebuilt here).
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class CPacketPlayer implements Packet<Object> {
    public double field_149479_a;
    public double field_149477_b;
    public double field_149478_c;
    public float field_149476_e;
    public float field_149473_f;
    public boolean field_149474_g;
    public boolean field_149480_h;
    public boolean field_149481_i;

    public CPacketPlayer(boolean onGround) {
        field_149474_g = onGround;
    }

    public static class Position extends CPacketPlayer {
        public Position(double x, double y, double z, boolean onGround) {
            super(onGround);
            field_149479_a = x;
            field_149477_b = y;
            field_149478_c = z;
            field_149480_h = true;
        }
    }
}
