// Stand-in for Minecraft 1.12.2's CPacketUseEntity (the game is not rebuilt here).
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.world.World;

public class CPacketUseEntity implements Packet<Object> {
    public int entityId;
    public Action action;

    // Attacks the entity.
    public CPacketUseEntity(Entity entity) {
        this.entityId = entity.field_145783_c;
        this.action = Action.ATTACK;
    }

    public Entity func_149564_a(World world) {
        return world.func_73045_a(entityId);
    }

    public Action func_149565_c() {
        return action;
    }

    public enum Action {
        ATTACK
    }
}
