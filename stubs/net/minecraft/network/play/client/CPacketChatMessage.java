// Stand-in for Minecraft 1.12.2's CPacketChatMessage (the game is not rebuilt here).
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class CPacketChatMessage implements Packet<Object> {
    public String message;

    public CPacketChatMessage(String message) {
        if (message.length() > 256) {
            message = message.substring(0, 256);
        }
        this.message = message;
    }

    public String func_149439_c() {
        return message;
    }
}
