// Stand-in for Minecraft 1.12.2's InventoryPlayer (the game is not rebuilt here).
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    // slots: 0-8 hotbar and 9-35 the rest of main, 36-39 armor (feet first), 40 offhand
    public List<ItemStack> field_70462_a = emptyList(36);   // mainInventory
    public List<ItemStack> field_70460_b = emptyList(4);    // armorInventory
    public List<ItemStack> field_184439_c = emptyList(1);   // offHandInventory
    public int field_70461_c;                                      // currentItem
    public EntityPlayer field_70458_d;                             // player

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    private static List<ItemStack> emptyList(int size) {
        List<ItemStack> list = new ArrayList<ItemStack>(size);
        for (int i = 0; i < size; i++) {
            list.add(ItemStack.field_190927_a);
        }
        return list;
    }

    // getCurrentItem
    public ItemStack func_70448_g() {
        if (field_70461_c >= 0 && field_70461_c < 9) {
            return field_70462_a.get(field_70461_c);
        }
        return ItemStack.field_190927_a;
    }

    // getSizeInventory
    public int func_70302_i_() {
        return field_70462_a.size() + field_70460_b.size() + field_184439_c.size();
    }

    // getStackInSlot
    public ItemStack func_70301_a(int index) {
        List<ItemStack> list = listFor(index);
        return list == null ? ItemStack.field_190927_a : list.get(indexIn(index));
    }

    // setInventorySlotContents
    public void func_70299_a(int index, ItemStack stack) {
        List<ItemStack> list = listFor(index);
        if (list != null) {
            // Null is stored as the empty stack, where the game's non-null lists reject null.
            list.set(indexIn(index), stack == null ? ItemStack.field_190927_a : stack);
        }
    }

    private List<ItemStack> listFor(int index) {
        if (index < 0) {
            return null;
        }
        if (index < 36) {
            return field_70462_a;
        }
        if (index < 40) {
            return field_70460_b;
        }
        if (index == 40) {
            return field_184439_c;
        }
        return null;
    }

    private int indexIn(int index) {
        if (index < 36) {
            return index;
        }
        if (index < 40) {
            return index - 36;
        }
        return 0;
    }
}
