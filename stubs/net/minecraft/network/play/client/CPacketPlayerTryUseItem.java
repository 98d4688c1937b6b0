// Stand-in for Minecraft 1.12.2's CPacketPlayerTryUseItem (the game is not rebuilt here).
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.util.EnumHand;

public class CPacketPlayerTryUseItem implements Packet<Object> {
    public EnumHand hand;

    public CPacketPlayerTryUseItem(EnumHand hand) {
        this.hand = hand;
    }

    public EnumHand func_187028_a() {
        return hand;
    }
}
