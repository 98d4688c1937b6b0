// Stand-in for Minecraft 1.12.2's Items (the game is not rebuilt here).
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemExpBottle;
import net.minecraft.item.ItemSword;

public class Items {
    public static final Item field_190931_a = Item.register("air", new Item());                                    // AIR
    public static final Item field_190929_cY = Item.register("totem_of_undying", new Item().func_77625_d(1));      // TOTEM_OF_UNDYING
    /**
     * Potion and pickaxe are plain Items here, unlike the game's ItemPotion and ItemPickaxe, so
     * type checks differ.
     */
    public static final Item field_151068_bn = Item.register("potion", new Item().func_77625_d(1));                // POTIONITEM
    public static final Item field_151046_w = Item.register("diamond_pickaxe", new Item().func_77625_d(1).func_77656_e(1561)); // DIAMOND_PICKAXE
    public static final Item field_151048_u = Item.register("diamond_sword", new ItemSword().func_77625_d(1).func_77656_e(1561)); // DIAMOND_SWORD
    public static final Item field_151031_f = Item.register("bow", new ItemBow().func_77625_d(1).func_77656_e(384));  // BOW
    public static final Item field_151062_by = Item.register("experience_bottle", new ItemExpBottle());            // EXPERIENCE_BOTTLE
}
