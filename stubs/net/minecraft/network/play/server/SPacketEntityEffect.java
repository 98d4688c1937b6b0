// Stand-in for Minecraft 1.12.2's SPacketEntityEffect (the game is not rebuilt here).
package net.minecraft.network.play.server;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.Packet;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class SPacketEntityEffect implements Packet<NetHandlerPlayClient> {
    public int entityId;
    public byte effectId;
    public byte amplifier;
    public int duration;

    public SPacketEntityEffect(int entityId, PotionEffect effect) {
        this.entityId = entityId;
        this.effectId = (byte) (Potion.func_188409_a(effect.func_188419_a()) & 255);
        this.amplifier = (byte) (effect.func_76458_c() & 255);
        // Duration is copied as is, whereas Minecraft 1.12.2 caps it at 32767 ticks.
        this.duration = effect.func_76459_b();
    }

    public int func_149426_d() {
        return entityId;
    }

    public byte func_149427_e() {
        return effectId;
    }
}
