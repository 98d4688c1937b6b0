// Stand-in for Minecraft 1.12.2's OpenGlHelper (the game is not rebuilt here).
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static boolean field_148824_g = true;
}
