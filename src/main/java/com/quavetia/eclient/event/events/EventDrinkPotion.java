package com.quavetia.eclient.event.events;

import com.quavetia.eclient.event.Event;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

/**
 * Posted for every finished item use by any living entity, not only for potions.
 */
public class EventDrinkPotion extends Event {
    private final EntityLivingBase entityLivingBase;
    private final ItemStack stack;

    public EventDrinkPotion(EntityLivingBase entityLivingBase, ItemStack stack) {
        this.entityLivingBase = entityLivingBase;
        this.stack = stack;
    }

    public EntityLivingBase getEntityLivingBase() {
        return entityLivingBase;
    }

    public ItemStack getStack() {
        return stack;
    }
}
