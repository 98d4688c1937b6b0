// Stand-in for Minecraft 1.12.2's ShaderGroup (the game is not rebuilt here; no shader is compiled).
package net.minecraft.client.shader;

import net.minecraft.util.ResourceLocation;

public class ShaderGroup {
    public final ResourceLocation location;
    public boolean deleted;

    public ShaderGroup(ResourceLocation location) {
        this.location = location;
    }

    /**
     * Only sets a flag; nothing is freed.
     */
    public void func_148021_a() {
        deleted = true;
    }
}
