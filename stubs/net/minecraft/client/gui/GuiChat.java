// Stand-in for Minecraft 1.12.2's GuiChat (the game is not rebuilt here).
package net.minecraft.client.gui;

public class GuiChat extends GuiScreen {
    public String defaultInputFieldText = "";

    public GuiChat() {
    }

    public GuiChat(String defaultText) {
        this.defaultInputFieldText = defaultText;
    }
}
