// Stand-in for Minecraft 1.12.2's SPacketDisconnect (the game is not rebuilt here).
package net.minecraft.network.play.server;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.Packet;
import net.minecraft.util.text.ITextComponent;

public class SPacketDisconnect implements Packet<NetHandlerPlayClient> {
    public ITextComponent reason;

    public SPacketDisconnect(ITextComponent reason) {
        this.reason = reason;
    }
}
