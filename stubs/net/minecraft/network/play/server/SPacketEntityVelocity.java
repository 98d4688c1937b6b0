// Stand-in for Minecraft 1.12.2's SPacketEntityVelocity (the game is not rebuilt here).
package net.minecraft.network.play.server;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;

// Motion travels in 1/8000 of a block per tick, capped at 3.9 blocks per tick each way.
public class SPacketEntityVelocity implements Packet<NetHandlerPlayClient> {
    public int entityID;
    public int field_149415_b;
    public int field_149416_c;
    public int field_149414_d;

    public SPacketEntityVelocity(Entity entity) {
        this(entity.field_145783_c, entity.field_70159_w, entity.field_70181_x, entity.field_70179_y);
    }

    public SPacketEntityVelocity(int entityId, double motionX, double motionY, double motionZ) {
        this.entityID = entityId;
        this.field_149415_b = (int) (clamp(motionX) * 8000.0D);
        this.field_149416_c = (int) (clamp(motionY) * 8000.0D);
        this.field_149414_d = (int) (clamp(motionZ) * 8000.0D);
    }

    private static double clamp(double v) {
        return Math.max(-3.9D, Math.min(3.9D, v));
    }

    public int func_149412_c() {
        return entityID;
    }
}
