// Stand-in for Minecraft 1.12.2's GuiIngame (the game is not rebuilt here).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiIngame extends Gui {
    public Minecraft mc;
    public GuiNewChat persistantChatGUI;

    public GuiIngame(Minecraft mc) {
        this.mc = mc;
        this.persistantChatGUI = new GuiNewChat(mc);
    }

    public GuiNewChat func_146158_b() {
        return persistantChatGUI;
    }
}
