// Stand-in for Minecraft 1.12.2's GuiNewChat (the game is not rebuilt here).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;

public class GuiNewChat extends Gui {
    public Minecraft mc;
    public final List<String> lines = new ArrayList<String>();
    public final List<String> sentMessages = new ArrayList<String>();

    public GuiNewChat(Minecraft mc) {
        this.mc = mc;
    }

    /**
     * Also prints the formatted text to standard output; nothing is drawn on screen.
     */
    public void func_146227_a(ITextComponent component) {
        String text = component.func_150254_d();
        lines.add(text);
        System.out.println(text);
    }

    public void func_146239_a(String message) {
        sentMessages.add(message);
    }
}
