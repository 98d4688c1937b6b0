// Stand-in for Minecraft 1.12.2's RenderGlobal (the game is not rebuilt here; nothing is drawn).
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

public class RenderGlobal {
    public Map<Integer, DestroyBlockProgress> field_72738_E = new HashMap<Integer, DestroyBlockProgress>();
    public int loadRenderersCalls;

    public void func_72712_a() {
        // Only counts calls; the game rebuilds its chunk renderers.
        loadRenderersCalls++;
    }
}
