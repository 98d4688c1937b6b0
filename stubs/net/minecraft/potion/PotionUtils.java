// Stand-in for Minecraft 1.12.2's PotionUtils (the game is not rebuilt here).
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.item.ItemStack;

public class PotionUtils {
    // getEffectsFromStack: the effects kept on the stack
    public static List<PotionEffect> func_185189_a(ItemStack stack) {
        return new ArrayList<PotionEffect>(stack.effects);
    }

    // appendEffects
    public static ItemStack func_185184_a(ItemStack stack, Collection<PotionEffect> effects) {
        stack.effects.addAll(effects);
        return stack;
    }
}
