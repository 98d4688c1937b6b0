// Stand-in for Minecraft 1.12.2's ItemSword (the game is not rebuilt here).
package net.minecraft.item;

public class ItemSword extends Item {
}
