// Stand-in for Minecraft 1.12.2's Container (the game is not rebuilt here).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

// The player's own container: slot 5-8 armor (head first), 9-35 main inventory, 36-44 hotbar, 45 offhand.
public class Container {
    public int field_75152_c;              // windowId
    public InventoryPlayer inventory;

    public Container(InventoryPlayer inventory) {
        this.inventory = inventory;
    }

    // container slot -> inventory index, -1 for the crafting slots
    public int inventoryIndex(int slotId) {
        if (slotId >= 5 && slotId <= 8) {
            return 39 - (slotId - 5);
        }
        if (slotId >= 9 && slotId <= 35) {
            return slotId;
        }
        if (slotId >= 36 && slotId <= 44) {
            return slotId - 36;
        }
        if (slotId == 45) {
            return 40;
        }
        return -1;
    }

    // slotClick: SWAP exchanges the slot with hotbar slot `dragType`; other clicks do nothing here
    public ItemStack func_184996_a(int slotId, int dragType, ClickType type, EntityPlayer player) {
        if (type == ClickType.SWAP && inventory != null && dragType >= 0 && dragType < 9) {
            int index = inventoryIndex(slotId);
            if (index >= 0) {
                ItemStack slot = inventory.func_70301_a(index);
                inventory.func_70299_a(index, inventory.func_70301_a(dragType));
                inventory.func_70299_a(dragType, slot);
            }
        }
        return ItemStack.field_190927_a;
    }
}
