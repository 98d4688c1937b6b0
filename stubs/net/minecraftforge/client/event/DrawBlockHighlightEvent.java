// Stand-in for Forge 1.12.2's DrawBlockHighlightEvent (Forge is not rebuilt here).
package net.minecraftforge.client.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

// Posted before the outline of the block under the cursor is drawn; canceling it skips the outline.
public class DrawBlockHighlightEvent extends Event {
    public EntityPlayer player;
    public float partialTicks;

    public DrawBlockHighlightEvent(EntityPlayer player, float partialTicks) {
        this.player = player;
        this.partialTicks = partialTicks;
    }

    public EntityPlayer getPlayer() {
        return player;
    }

    public float getPartialTicks() {
        return partialTicks;
    }
}
