// Stand-in for Minecraft 1.12.2's EntityRenderer (the game is not rebuilt here).
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.shader.ShaderGroup;
import net.minecraft.util.ResourceLocation;

public class EntityRenderer {
    public Minecraft mc;
    public ItemRenderer field_78516_c;
    public ShaderGroup shaderGroup;

    public EntityRenderer(Minecraft mc) {
        this.mc = mc;
        this.field_78516_c = new ItemRenderer(mc);
    }

    public ShaderGroup func_147706_e() {
        return shaderGroup;
    }

    /**
     * Skips the game's check for shader support and its framebuffer setup.
     */
    public void func_175069_a(ResourceLocation location) {
        if (shaderGroup != null) {
            shaderGroup.func_148021_a();
        }
        shaderGroup = new ShaderGroup(location);
    }

    public void func_181022_b() {
        if (shaderGroup != null) {
            shaderGroup.func_148021_a();
        }
        shaderGroup = null;
    }
}
