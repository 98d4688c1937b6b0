// Stand-in for Minecraft 1.12.2's SPacketExplosion (the game is not rebuilt here).
package net.minecraft.network.play.server;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.Packet;

// The explosion's centre and strength, and the knockback it gives the player (added to the player's motion).
public class SPacketExplosion implements Packet<NetHandlerPlayClient> {
    public double posX;
    public double posY;
    public double posZ;
    public float strength;
    public float field_149152_f;
    public float field_149153_g;
    public float field_149159_h;

    public SPacketExplosion(double x, double y, double z, float strength, float motionX, float motionY, float motionZ) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.strength = strength;
        this.field_149152_f = motionX;
        this.field_149153_g = motionY;
        this.field_149159_h = motionZ;
    }
}
