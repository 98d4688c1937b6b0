// Stand-in for Minecraft 1.12.2's SPacketEntityStatus (the game is not rebuilt here).
package net.minecraft.network.play.server;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.world.World;

public class SPacketEntityStatus implements Packet<NetHandlerPlayClient> {
    public int entityId;
    public byte logicOpcode;

    public SPacketEntityStatus(Entity entity, byte opcode) {
        this.entityId = entity.field_145783_c;
        this.logicOpcode = opcode;
    }

    public Entity func_149161_a(World world) {
        return world.func_73045_a(entityId);
    }

    public byte func_149160_c() {
        return logicOpcode;
    }
}
