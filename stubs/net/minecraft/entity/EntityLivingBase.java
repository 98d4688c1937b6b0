// Stand-in for Minecraft 1.12.2's EntityLivingBase (the game is not rebuilt here).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    public float health = 20.0F;
    public float maxHealth = 20.0F;
    public float field_70759_as;           // rotationYawHead
    public Map<Potion, PotionEffect> field_70713_bf = new LinkedHashMap<Potion, PotionEffect>(); // activePotionsMap
    public boolean elytraFlying;
    public EnumHand activeHand;            // null when no hand is in use
    public int itemInUseMaxCount;          // ticks the active item has been used
    public ItemStack heldMainhand = ItemStack.field_190927_a;
    public ItemStack heldOffhand = ItemStack.field_190927_a;

    public EntityLivingBase(World world) {
        super(world);
    }

    // onUpdate: also counts the ticks of item use
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (activeHand != null) {
            itemInUseMaxCount++;
        }
    }

    // getHealth / setHealth / getMaxHealth
    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, maxHealth));
    }

    public float func_110138_aP() {
        return maxHealth;
    }

    // isPotionActive
    public boolean func_70644_a(Potion potion) {
        return field_70713_bf.containsKey(potion);
    }

    // getActivePotionEffect
    public PotionEffect func_70660_b(Potion potion) {
        return field_70713_bf.get(potion);
    }

    // getActivePotionEffects
    public Collection<PotionEffect> func_70651_bq() {
        return new ArrayList<PotionEffect>(field_70713_bf.values());
    }

    // addPotionEffect
    public void func_70690_d(PotionEffect effect) {
        // The game checks that the effect can apply and merges it into an existing one of the same
        // potion; this stub just replaces it.
        field_70713_bf.put(effect.func_188419_a(), effect);
    }

    // removePotionEffect
    public void func_184589_d(Potion potion) {
        field_70713_bf.remove(potion);
    }

    // isElytraFlying
    public boolean func_184613_cA() {
        return elytraFlying;
    }

    // setActiveHand
    public void func_184598_c(EnumHand hand) {
        // The game starts use only when the hand holds a non-empty stack and no hand is already
        // active; this stub always sets it.
        this.activeHand = hand;
        this.itemInUseMaxCount = 0;
    }

    // isHandActive
    public boolean func_184587_cr() {
        return activeHand != null;
    }

    // getItemInUseMaxCount
    public int func_184612_cw() {
        return activeHand != null ? itemInUseMaxCount : 0;
    }

    // getActiveHand
    public EnumHand func_184600_cs() {
        return activeHand;
    }

    // stopActiveHand
    public void func_184597_cx() {
        this.activeHand = null;
        this.itemInUseMaxCount = 0;
    }

    // getHeldItemMainhand / getHeldItemOffhand / getHeldItem
    public ItemStack func_184614_ca() {
        return heldMainhand;
    }

    public ItemStack func_184592_cb() {
        return heldOffhand;
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.OFF_HAND ? func_184592_cb() : func_184614_ca();
    }

    // jump: upward motion (public here, as EntityPlayer's is)
    public void func_70664_aZ() {
        this.field_70181_x = 0.42;
        this.field_70122_E = false;
    }
}
