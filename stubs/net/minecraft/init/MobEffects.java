// Stand-in for Minecraft 1.12.2's MobEffects (the game is not rebuilt here).
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
    public static final Potion field_76424_c = Potion.register(1, "speed");         // SPEED
    public static final Potion field_76421_d = Potion.register(2, "slowness");      // SLOWNESS
    public static final Potion field_76420_g = Potion.register(5, "strength");      // STRENGTH
    public static final Potion field_76428_l = Potion.register(10, "regeneration"); // REGENERATION
    public static final Potion field_76437_t = Potion.register(18, "weakness");     // WEAKNESS
    public static final Potion field_76436_u = Potion.register(19, "poison");       // POISON
}
