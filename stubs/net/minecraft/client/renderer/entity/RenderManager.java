// Stand-in for Minecraft 1.12.2's RenderManager (the game is not rebuilt here).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.settings.GameSettings;

public class RenderManager {
    public GameSettings field_78733_k;
    public double field_78725_b;
    public double field_78726_c;
    public double field_78723_d;
    public float field_78735_i;

    public RenderManager(GameSettings options) {
        this.field_78733_k = options;
    }
}
