// Stand-in for Minecraft 1.12.2's ItemRenderer (the game is not rebuilt here).
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

public class ItemRenderer {
    public Minecraft mc;
    public ItemStack field_187467_d;
    public float field_187469_f;
    public float field_187470_g;

    public ItemRenderer(Minecraft mc) {
        this.mc = mc;
    }
}
