// Stand-in for Minecraft 1.12.2's RenderItem (the game is not rebuilt here; it keeps the stacks drawn in the last frame).
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;

public class RenderItem {
    public float field_77023_b;
    public final List<ItemStack> drawn = new ArrayList<ItemStack>();

    /**
     * Only records the stack; the game draws it.
     */
    public void func_180450_b(ItemStack stack, int x, int y) {
        drawn.add(stack);
    }

    public void func_180453_a(FontRenderer fr, ItemStack stack, int x, int y, String text) {
    }

    public void func_175030_a(FontRenderer fr, ItemStack stack, int x, int y) {
    }

    public void newFrame() {
        drawn.clear();
    }
}
