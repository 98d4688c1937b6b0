// Stand-in for Minecraft 1.12.2's PlayerControllerMP (the game is not rebuilt here).
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.world.GameType;

/**
 * Holds the game mode and keeps a log of window clicks for inspection.
 */
public class PlayerControllerMP {
    public Minecraft mc;
    public NetHandlerPlayClient connection;
    public GameType currentGameType = GameType.SURVIVAL;
    public boolean field_78778_j;
    public final List<WindowClick> windowClicks = new ArrayList<WindowClick>();

    public PlayerControllerMP(Minecraft mc, NetHandlerPlayClient connection) {
        this.mc = mc;
        this.connection = connection;
    }

    public GameType func_178889_l() {
        return currentGameType;
    }

    public void func_78746_a(GameType type) {
        this.currentGameType = type;
    }

    /**
     * Clicks are logged in windowClicks and applied locally, and no packet goes out, unlike the
     * game, which sends a click-window packet.
     */
    public void func_187098_a(int windowId, int slotId, int mouseButton, ClickType type, EntityPlayer player) {
        windowClicks.add(new WindowClick(windowId, slotId, mouseButton, type, player));
        player.field_71069_bz.func_184996_a(slotId, mouseButton, type, player);
    }

    public static class WindowClick {
        public final int windowId;
        public final int slotId;
        public final int mouseButton;
        public final ClickType type;
        public final EntityPlayer player;

        public WindowClick(int windowId, int slotId, int mouseButton, ClickType type, EntityPlayer player) {
            this.windowId = windowId;
            this.slotId = slotId;
            this.mouseButton = mouseButton;
            this.type = type;
            this.player = player;
        }
    }
}
