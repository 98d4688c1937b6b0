// Stand-in for Minecraft 1.12.2's Item (the game is not rebuilt here).
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.init.Items;
import net.minecraft.util.ResourceLocation;

public class Item {
    public static final Map<ResourceLocation, Item> REGISTRY = new LinkedHashMap<ResourceLocation, Item>();

    public ResourceLocation registryName;
    public int maxStackSize = 64;
    public int maxDamage;

    public Item() {
    }

    public static Item register(String name, Item item) {
        ResourceLocation key = new ResourceLocation(name);
        item.registryName = key;
        REGISTRY.put(key, item);
        return item;
    }

    // getByNameOrId (by name only here); null when unknown
    public static Item func_111206_d(String name) {
        if (Items.field_190931_a == null || name == null) {
            return null;
        }
        // Names only: the game falls back to a numeric item id when the name is not found.
        return REGISTRY.get(new ResourceLocation(name.toLowerCase()));
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    // setMaxStackSize / getItemStackLimit
    public Item func_77625_d(int size) {
        this.maxStackSize = size;
        return this;
    }

    public int func_77639_j() {
        return maxStackSize;
    }

    // setMaxDamage / getMaxDamage
    public Item func_77656_e(int damage) {
        this.maxDamage = damage;
        return this;
    }

    public int func_77612_l() {
        return maxDamage;
    }

    @Override
    public String toString() {
        return "Item{" + registryName + "}";
    }
}
