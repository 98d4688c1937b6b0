// Stand-in for Minecraft 1.12.2's CPacketEntityAction (the game is not rebuilt here).
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;

public class CPacketEntityAction implements Packet<Object> {
    public int entityID;
    public Action action;

    public CPacketEntityAction(Entity entity, Action action) {
        this.entityID = entity.field_145783_c;
        this.action = action;
    }

    public enum Action {
        START_FALL_FLYING
    }
}
