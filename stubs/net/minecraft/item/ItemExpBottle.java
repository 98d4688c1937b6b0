// Stand-in for Minecraft 1.12.2's ItemExpBottle (the game is not rebuilt here).
package net.minecraft.item;

/**
 * No throwing behaviour here, unlike the game.
 */
public class ItemExpBottle extends Item {
}
