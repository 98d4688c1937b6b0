// Stand-in for Minecraft 1.12.2's NetHandlerPlayClient (the game is not rebuilt here).
package net.minecraft.client.network;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.SPacketDisconnect;
import net.minecraft.network.play.server.SPacketEntityEffect;
import net.minecraft.network.play.server.SPacketEntityStatus;
import net.minecraft.network.play.server.SPacketEntityVelocity;
import net.minecraft.network.play.server.SPacketExplosion;
import net.minecraft.network.play.server.SPacketTimeUpdate;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

// The client's side of the play connection: sends packets through the NetworkManager and applies
// the server packets that "packet_handler" hands it.
public class NetHandlerPlayClient {
    public final Minecraft client;
    public final NetworkManager netManager;
    public final Map<UUID, NetworkPlayerInfo> playerInfoMap = new HashMap<UUID, NetworkPlayerInfo>();

    public NetHandlerPlayClient(Minecraft mc, NetworkManager nm) {
        this.client = mc;
        this.netManager = nm;
        // Registers itself as the manager's handler, which the game's constructor does not do.
        nm.func_150719_a(this);
    }

    public void func_147297_a(Packet<?> packet) {
        netManager.func_179290_a(packet);
    }

    public NetworkManager func_147298_b() {
        return netManager;
    }

    public NetworkPlayerInfo func_175102_a(UUID id) {
        return playerInfoMap.get(id);
    }

    /**
     * Packets of any other type are dropped silently.
     */
    public void handlePacket(Packet<?> packet) {
        if (packet instanceof SPacketTimeUpdate) {
            handleTimeUpdate((SPacketTimeUpdate) packet);
        } else if (packet instanceof SPacketEntityVelocity) {
            handleEntityVelocity((SPacketEntityVelocity) packet);
        } else if (packet instanceof SPacketExplosion) {
            handleExplosion((SPacketExplosion) packet);
        } else if (packet instanceof SPacketEntityStatus) {
            handleEntityStatus((SPacketEntityStatus) packet);
        } else if (packet instanceof SPacketEntityEffect) {
            handleEntityEffect((SPacketEntityEffect) packet);
        } else if (packet instanceof SPacketDisconnect) {
            handleDisconnect((SPacketDisconnect) packet);
        }
    }

    /**
     * Sets only the world time; the game also sets the total world time.
     */
    public void handleTimeUpdate(SPacketTimeUpdate packet) {
        if (client.field_71441_e != null) {
            client.field_71441_e.func_72877_b(packet.worldTime);
        }
    }

    public void handleEntityVelocity(SPacketEntityVelocity packet) {
        if (client.field_71441_e == null) {
            return;
        }
        Entity entity = client.field_71441_e.func_73045_a(packet.entityID);
        if (entity != null) {
            entity.field_70159_w = packet.field_149415_b / 8000.0D;
            entity.field_70181_x = packet.field_149416_c / 8000.0D;
            entity.field_70179_y = packet.field_149414_d / 8000.0D;
        }
    }

    /**
     * Applies only the player's push, while the game also plays the explosion itself, with its
     * particles and block changes.
     */
    public void handleExplosion(SPacketExplosion packet) {
        Entity player = client.field_71439_g;
        if (player != null) {
            player.field_70159_w += packet.field_149152_f;
            player.field_70181_x += packet.field_149153_g;
            player.field_70179_y += packet.field_149159_h;
        }
    }

    // Status codes drive animations and sounds in the game; the stand-in has none of those.
    public void handleEntityStatus(SPacketEntityStatus packet) {
    }

    /**
     * Drops the ambient, particle and max-duration flags that the game copies onto the effect.
     */
    public void handleEntityEffect(SPacketEntityEffect packet) {
        if (client.field_71441_e == null) {
            return;
        }
        Entity entity = client.field_71441_e.func_73045_a(packet.entityId);
        Potion potion = Potion.func_188412_a(packet.effectId & 255);
        if (entity instanceof EntityLivingBase && potion != null) {
            ((EntityLivingBase) entity).func_70690_d(new PotionEffect(potion, packet.duration, packet.amplifier));
        }
    }

    public void handleDisconnect(SPacketDisconnect packet) {
        netManager.func_150718_a(packet.reason);
    }
}
