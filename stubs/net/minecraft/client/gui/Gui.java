// Stand-in for Minecraft 1.12.2's Gui (the game is not rebuilt here).
package net.minecraft.client.gui;

public class Gui {
    /**
     * Draws nothing in this stub.
     */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
    }
}
