// Stand-in for Minecraft 1.12.2's RenderHelper (the game is not rebuilt here; GL calls do nothing).
package net.minecraft.client.renderer;

public class RenderHelper {
    /**
     * Does nothing here; the game switches item lighting on.
     */
    public static void func_74519_b() {
    }

    public static void func_74518_a() {
    }
}
