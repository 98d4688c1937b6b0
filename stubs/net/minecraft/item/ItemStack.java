// Stand-in for Minecraft 1.12.2's ItemStack (the game is not rebuilt here).
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.potion.PotionEffect;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0);   // EMPTY

    public Item item;
    public int count;
    public int damage;
    // the potion effects the stack carries (what PotionUtils reads)
    public List<PotionEffect> effects = new ArrayList<PotionEffect>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        this.count = count;
        this.damage = damage;
    }

    // isEmpty
    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
    }

    // getItem (air for an empty stack)
    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    // getCount / setCount / grow / shrink
    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public void func_190917_f(int amount) {
        this.count += amount;
    }

    public void func_190918_g(int amount) {
        this.count -= amount;
    }

    // getMaxStackSize
    public int func_77976_d() {
        return func_77973_b() == null ? 64 : func_77973_b().func_77639_j();
    }

    // getItemDamage / setItemDamage / getMaxDamage / isItemDamaged
    public int func_77952_i() {
        return damage;
    }

    public void func_77964_b(int damage) {
        // Negative damage is kept as is here, where the game raises it to zero.
        this.damage = damage;
    }

    public int func_77958_k() {
        return func_77973_b() == null ? 0 : func_77973_b().func_77612_l();
    }

    public boolean func_77951_h() {
        return func_77958_k() > 0 && damage > 0;
    }

    // copy
    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count, damage);
        copy.effects.addAll(effects);
        return copy;
    }

    @Override
    public String toString() {
        return count + "x" + (item == null ? "air" : item.toString()) + "@" + damage;
    }
}
