package com.quavetia.eclient.module.render;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;

/**
 * Keeps the blocks that the world is rendered with while on; the xray command edits the list.
 */
public class Xray extends Module {
    private static final List<Block> BLOCKS = new ArrayList<>();

    public Xray() {
        super("Xray", "Shows only the listed blocks", 0, Category.RENDER, true);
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
}
