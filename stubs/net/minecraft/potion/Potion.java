// Stand-in for Minecraft 1.12.2's Potion (the game is not rebuilt here).
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.init.MobEffects;

public class Potion {
    public static final Map<Integer, Potion> REGISTRY = new LinkedHashMap<Integer, Potion>();

    public int id;
    public String name;

    public Potion(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Potion register(int id, String name) {
        Potion potion = new Potion(id, name);
        REGISTRY.put(id, potion);
        return potion;
    }

    // getPotionById; null when unknown
    public static Potion func_188412_a(int id) {
        // Every id gives null here while MobEffects.field_76420_g is null, whereas Minecraft
        // 1.12.2 looks the id up directly.
        if (MobEffects.field_76420_g == null) {
            return null;
        }
        return REGISTRY.get(id);
    }

    // getIdFromPotion
    public static int func_188409_a(Potion potion) {
        return potion.id;
    }

    @Override
    public String toString() {
        return "Potion{" + id + ":" + name + "}";
    }
}
