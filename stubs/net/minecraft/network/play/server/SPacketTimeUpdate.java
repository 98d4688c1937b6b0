// Stand-in for Minecraft 1.12.2's SPacketTimeUpdate (the game is not rebuilt here).
package net.minecraft.network.play.server;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.Packet;

public class SPacketTimeUpdate implements Packet<NetHandlerPlayClient> {
    public long totalWorldTime;
    public long worldTime;
    public boolean doDaylightCycle;

    public SPacketTimeUpdate(long totalWorldTime, long worldTime, boolean doDaylightCycle) {
        this.totalWorldTime = totalWorldTime;
        this.worldTime = worldTime;
        // worldTime stays positive here, whereas Minecraft negates it when the cycle is off.
        this.doDaylightCycle = doDaylightCycle;
    }

    public long func_149365_d() {
        return worldTime;
    }
}
