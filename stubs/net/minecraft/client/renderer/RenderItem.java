// Stand-in for Minecraft 1.12.2's RenderItem (the game is not rebuilt here; nothing is drawn).
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;

public class RenderItem {
    public float field_77023_b;

    public void func_180450_b(ItemStack stack, int x, int y) {
    }

    public void func_180453_a(FontRenderer fr, ItemStack stack, int x, int y, String text) {
    }

    public void func_175030_a(FontRenderer fr, ItemStack stack, int x, int y) {
    }
}
