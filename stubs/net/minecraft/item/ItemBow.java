// Stand-in for Minecraft 1.12.2's ItemBow (the game is not rebuilt here).
package net.minecraft.item;

/**
 * No bow behaviour here, unlike the game.
 */
public class ItemBow extends Item {
}
