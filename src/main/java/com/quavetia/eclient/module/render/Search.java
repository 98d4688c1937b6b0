package com.quavetia.eclient.module.render;

import com.quavetia.eclient.event.events.RenderEvent;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;
import com.quavetia.eclient.util.XuluTessellator;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;

import org.lwjgl.opengl.GL11;

/**
 * Boxes the listed blocks near the player; the search command edits the list.
 */
public class Search extends Module {
    private static final List<Block> BLOCKS = new ArrayList<>();
    private static final int RANGE = 16;
    private static final int COLOR = 0x6400FF00;

    public Search() {
        super("Search", "Boxes the listed blocks near you", 0, Category.RENDER, true);
    }

    public static boolean addBlock(String name) {
        Block block = Block.func_149684_b(name);
        if (block == null || BLOCKS.contains(block)) {
            return false;
        }
        return BLOCKS.add(block);
    }

    public static boolean delBlock(String name) {
        return BLOCKS.remove(Block.func_149684_b(name));
    }

    public static List<Block> getBLOCKS() {
        return BLOCKS;
    }

    /** A box around every listed block within RANGE blocks of the player on each axis. */
    @Override
    public void onWorldRender(RenderEvent event) {
        BlockPos center = new BlockPos(mc.field_71439_g);
        XuluTessellator.prepare(GL11.GL_QUADS);
        for (int x = -RANGE; x <= RANGE; x++) {
            for (int y = -RANGE; y <= RANGE; y++) {
                for (int z = -RANGE; z <= RANGE; z++) {
                    BlockPos pos = center.func_177982_a(x, y, z);
                    if (BLOCKS.contains(mc.field_71441_e.func_180495_p(pos).func_177230_c())) {
                        XuluTessellator.drawBox(pos, COLOR, 63);
                    }
                }
            }
        }
        XuluTessellator.release();
    }
}
