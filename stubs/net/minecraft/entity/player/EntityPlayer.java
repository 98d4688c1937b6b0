// Stand-in for Minecraft 1.12.2's EntityPlayer (the game is not rebuilt here).
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;

import com.mojang.authlib.GameProfile;

public class EntityPlayer extends EntityLivingBase {
    public GameProfile field_146106_i;                   // gameProfile
    public InventoryPlayer field_71071_by;               // inventory
    public Container field_71069_bz;                     // inventoryContainer
    public PlayerCapabilities field_71075_bZ;            // capabilities
    public FoodStats field_71100_bB;                     // foodStats

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.field_146106_i = profile;
        if (profile != null && profile.getId() != null) {
            // When the profile or its id is null the random id is kept, where the game derives an
            // offline id from the profile name.
            this.field_96093_i = profile.getId();
        }
        this.field_71071_by = new InventoryPlayer(this);
        this.field_71069_bz = new Container(field_71071_by);
        this.field_71075_bZ = new PlayerCapabilities();
        this.field_71100_bB = new FoodStats();
    }

    // getGameProfile
    public GameProfile func_146103_bH() {
        return field_146106_i;
    }

    @Override
    public String func_70005_c_() {
        return field_146106_i == null ? null : field_146106_i.getName();
    }

    public String getDisplayNameString() {
        return func_70005_c_();
    }

    // getFoodStats
    public FoodStats func_71024_bL() {
        return field_71100_bB;
    }

    @Override
    public ItemStack func_184614_ca() {
        return field_71071_by.func_70448_g();
    }

    @Override
    public ItemStack func_184592_cb() {
        return field_71071_by.field_184439_c.get(0);
    }
}
