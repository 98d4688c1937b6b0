// Stand-in for Minecraft 1.12.2's World (the game is not rebuilt here).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.border.WorldBorder;

public class World {
    public Map<BlockPos, IBlockState> blockStates = new HashMap<BlockPos, IBlockState>();
    public List<Entity> field_72996_f = new ArrayList<Entity>();           // loadedEntityList
    public List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>(); // playerEntities
    public WorldBorder worldBorder = new WorldBorder();
    public long worldTime;
    public long totalWorldTime;

    public World() {
    }

    // getBlockState: air where nothing was set
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blockStates.get(pos);
        return state != null ? state : Blocks.field_150350_a.func_176223_P();
    }

    // setBlockState
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        BlockPos key = new BlockPos(pos.field_177962_a, pos.field_177960_b, pos.field_177961_c);
        if (state == null || state.func_177230_c() == Blocks.field_150350_a) {
            blockStates.remove(key);
        } else {
            blockStates.put(key, state);
        }
        // Always true here, while Minecraft's setBlockState returns false for positions outside
        // the build height.
        return true;
    }

    // setBlockToAir / isAirBlock
    public boolean func_175698_g(BlockPos pos) {
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    // spawnEntity: into the loaded list (and the player list for players)
    public boolean func_72838_d(Entity entity) {
        if (!field_72996_f.contains(entity)) {
            field_72996_f.add(entity);
        }
        if (entity instanceof EntityPlayer && !field_73010_i.contains(entity)) {
            field_73010_i.add((EntityPlayer) entity);
        }
        entity.field_70170_p = this;
        // No EntityJoinWorldEvent is posted and no chunk check is made, so this always returns
        // true; Forge's spawnEntity posts that event and can refuse the entity.
        return true;
    }

    // removeEntity
    public void func_72900_e(Entity entity) {
        field_72996_f.remove(entity);
        field_73010_i.remove(entity);
        entity.func_70106_y();
    }

    // getEntityByID
    public Entity func_73045_a(int id) {
        for (Entity entity : field_72996_f) {
            if (entity.field_145783_c == id) {
                return entity;
            }
        }
        return null;
    }

    // getEntitiesWithinAABBExcludingEntity
    public List<Entity> func_72839_b(Entity excluded, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<Entity>();
        for (Entity entity : field_72996_f) {
            if (entity != excluded && entity.func_174813_aQ().func_72326_a(box)) {
                found.add(entity);
            }
        }
        return found;
    }

    // getWorldTime / setWorldTime / getTotalWorldTime
    public long func_72820_D() {
        return worldTime;
    }

    public void func_72877_b(long time) {
        this.worldTime = time;
    }

    public long func_82737_E() {
        return totalWorldTime;
    }

    // getWorldBorder
    public WorldBorder func_175723_af() {
        return worldBorder;
    }
}
