// Stand-in for Minecraft 1.12.2's EntityPlayerSP (the game is not rebuilt here).
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.play.client.CPacketChatMessage;
import net.minecraft.network.play.client.CPacketPlayer;
import net.minecraft.util.MovementInput;
import net.minecraft.world.World;

/**
 * Unlike the game's player, this one runs no movement or input logic of its own; it only adds the
 * packet sends below.
 */
public class EntityPlayerSP extends EntityPlayer {
    public Minecraft mc;
    public NetHandlerPlayClient field_71174_a;
    public MovementInput field_71158_b = new MovementInput();

    public EntityPlayerSP(Minecraft mc, World world, NetHandlerPlayClient connection) {
        super(world, mc.func_110432_I().func_148256_e());
        this.mc = mc;
        this.field_71174_a = connection;
    }

    /**
     * Sends a position packet on every tick, unlike the game, which sends movement packets only on
     * change or every 20 ticks.
     */
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_71174_a != null) {
            field_71174_a.func_147297_a(new CPacketPlayer.Position(field_70165_t, field_70163_u, field_70161_v, field_70122_E));
        }
    }

    public void func_71165_d(String message) {
        if (field_71174_a != null) {
            field_71174_a.func_147297_a(new CPacketChatMessage(message));
        }
    }
}
