// Stand-in for Minecraft 1.12.2's GuiScreen (the game is not rebuilt here).
package net.minecraft.client.gui;

public class GuiScreen extends Gui {
    public int field_146294_l;
    public int field_146295_m;

    public void func_73866_w_() {
    }

    /**
     * Draws no buttons or labels in this stub.
     */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
    }

    public void func_146286_b(int mouseX, int mouseY, int state) {
    }

    public void func_73869_a(char typedChar, int keyCode) {
    }

    public void func_146281_b() {
    }
}
