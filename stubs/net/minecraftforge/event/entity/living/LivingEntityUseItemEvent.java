// Stand-in for Forge 1.12.2's LivingEntityUseItemEvent (Forge is not rebuilt here).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class LivingEntityUseItemEvent extends Event {
    public EntityLivingBase entityLiving;
    public ItemStack item;

    public LivingEntityUseItemEvent(EntityLivingBase entity, ItemStack item) {
        this.entityLiving = entity;
        this.item = item;
    }

    public EntityLivingBase getEntityLiving() {
        return entityLiving;
    }

    public ItemStack getItem() {
        return item;
    }

    // Posted when an entity finishes using an item (eating, drinking).
    public static class Finish extends LivingEntityUseItemEvent {
        public Finish(EntityLivingBase entity, ItemStack item) {
            super(entity, item);
        }
    }
}
