package com.quavetia.eclient.guirewrite.elements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.realmsclient.gui.ChatFormatting;
import com.quavetia.eclient.TestGame;
import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.module.Module;
import dev.xulu.settings.Value;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class ElementsTest {
    private final Minecraft mc = Minecraft.func_71410_x();
    private InventoryPlayer inventory;

    @BeforeEach
    void start() {
        TestGame.start();
        inventory = mc.field_71439_g.field_71071_by;
    }

    @AfterEach
    void emptyTheInventory() {
        for (List<ItemStack> slots : Arrays.asList(inventory.field_70462_a, inventory.field_70460_b, inventory.field_184439_c)) {
            slots.replaceAll(stack -> ItemStack.field_190927_a);
        }
    }

    static void toggle(Class<? extends Module> type) {
        Module module = Xulu.MODULE_MANAGER.getModule(type);
        module.setKey(Keyboard.KEY_J);
        TestGame.play(":key J");
        module.setKey(0);
    }

    @SuppressWarnings("unchecked")
    static <T> Value<T> setting(Class<? extends Module> type, int index) {
        return Xulu.VALUE_MANAGER.getValuesByMod(Xulu.MODULE_MANAGER.getModule(type)).get(index);
    }

    /** Its alignment names are hidden, so a set alignment matches neither layout; the items are drawn all the same. */
    @Test
    void armorDrawsTheArmorThePlayerWears() {
        ItemStack boots = new ItemStack(Items.field_151046_w, 1, 100);
        ItemStack helmet = new ItemStack(Items.field_151048_u, 1, 0);
        inventory.field_70460_b.set(0, boots);
        inventory.field_70460_b.set(3, helmet);
        Value<String> aligned = setting(Armor.class, 0);
        String hidden = aligned.getValue();
        aligned.setValue("Row");
        toggle(Armor.class);
        try {
            TestGame.play(":tick 1");
            assertEquals(Arrays.asList(boots, helmet), mc.func_175599_af().drawn);
        }
        finally {
            toggle(Armor.class);
            try {
                aligned.setValue(hidden);
            }
            catch (NullPointerException e) {
                // its change listener switches on the new (hidden, null) value, after it is set
            }
        }
    }

    @Test
    void totemsDrawsOneStackCountingTheInventorysAndOffhandsTotems() {
        inventory.field_70462_a.set(0, new ItemStack(Items.field_190929_cY, 2));
        inventory.field_70462_a.set(9, new ItemStack(Items.field_190929_cY, 1));
        inventory.field_184439_c.set(0, new ItemStack(Items.field_190929_cY, 1));
        toggle(Totems.class);
        try {
            TestGame.play(":tick 1");
            ItemStack drawn = mc.func_175599_af().drawn.get(0);
            assertSame(Items.field_190929_cY, drawn.func_77973_b());
            assertEquals(4, drawn.func_190916_E());
        }
        finally {
            toggle(Totems.class);
        }
    }

    @Test
    void pvpInfoShowsTheTotemCountAndWhetherThePlayerIsSurrounded() {
        BlockPos feet = new BlockPos(mc.field_71439_g.func_174791_d());
        List<BlockPos> around = Arrays.asList(feet.func_177982_a(1, 0, 0), feet.func_177982_a(-1, 0, 0),
                feet.func_177982_a(0, 0, 1), feet.func_177982_a(0, 0, -1), feet.func_177982_a(0, -1, 0));
        around.forEach(pos -> mc.field_71441_e.func_175656_a(pos, Blocks.field_150343_Z.func_176223_P()));
        inventory.field_70462_a.set(4, new ItemStack(Items.field_190929_cY, 3));
        toggle(PvPInfo.class);
        try {
            TestGame.play(":tick 1");
            List<String> lines = mc.field_71466_p.drawn;
            assertEquals(8, lines.size());
            assertTrue(lines.get(2).contains(ChatFormatting.GREEN.toString()));
            assertTrue(lines.get(4).endsWith(ChatFormatting.GREEN + "3"));

            mc.field_71441_e.func_175698_g(around.get(0));
            inventory.field_70462_a.set(4, ItemStack.field_190927_a);
            TestGame.play(":tick 1");
            assertTrue(lines.get(2).contains(ChatFormatting.RED.toString()));
            assertTrue(lines.get(4).endsWith(ChatFormatting.RED + "0"));
        }
        finally {
            toggle(PvPInfo.class);
            around.forEach(pos -> mc.field_71441_e.func_175698_g(pos));
        }
    }

    @Test
    void watermarkDrawsItsTextInTheGameFontOrTheCustomFont() {
        Value<String> text = setting(Watermark.class, 0);
        String hidden = text.getValue();
        text.setValue("Eclient");
        toggle(Watermark.class);
        try {
            TestGame.play(":tick 1");
            assertTrue(mc.field_71466_p.drawn.stream().anyMatch(s -> s.startsWith("Eclient")));

            Xulu.CustomFont = true;
            int before = Tessellator.func_178181_a().verticesDrawn;
            TestGame.play(":tick 1");
            assertTrue(mc.field_71466_p.drawn.isEmpty());
            assertTrue(Tessellator.func_178181_a().verticesDrawn - before >= 8 * "Eclient".length());
        }
        finally {
            Xulu.CustomFont = false;
            toggle(Watermark.class);
            text.setValue(hidden);
        }
    }
}
