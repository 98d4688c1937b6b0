/*
 * Runs the client's render modules inside the test game and checks what each one does while on and
 * what it puts back when turned off. Each test switches a module with toggle, which binds it to a
 * key, feeds that key press to TestGame and unbinds it. The test then steps the game with ":tick
 * 1" and reads the results from shared objects: the game singleton, the tessellator's vertex
 * counter, the buffer's colour fields, the font renderer's drawn strings, or events posted on
 * Forge's bus. Settings are fetched by their index in the module's value list. Because this state
 * is shared, several tests put back the blocks, settings and toggles they changed in finally
 * blocks, so a failed assertion does not leave a module on for the next test.
 */
package com.quavetia.eclient.module.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.quavetia.eclient.TestGame;
import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.module.Module;
import dev.xulu.settings.Value;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.DestroyBlockProgress;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.shader.ShaderGroup;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class RenderModulesTest {
    /**
     * The game object is the lazily created static instance that the modules also reach, so what
     * they change shows here.
     */
    private final Minecraft mc = Minecraft.func_71410_x();
    private final Tessellator tessellator = Tessellator.func_178181_a();
    private final BufferBuilder buffer = tessellator.func_178180_c();

    @BeforeEach
    void start() {
        TestGame.start();
    }

    /** Toggles the module through the key handler, as a user's bound key would. */
    static <T extends Module> T toggle(Class<T> type) {
        T module = type.cast(Xulu.MODULE_MANAGER.getModule(type));
        // J is bound only for the one play call and then reset to 0, so a later J press in another
        // test does not toggle this module again.
        module.setKey(Keyboard.KEY_J);
        TestGame.play(":key J");
        module.setKey(0);
        return module;
    }

    @SuppressWarnings("unchecked")
    static <T> Value<T> setting(Class<? extends Module> type, int index) {
        // The index is the setting's position in the list the value manager keeps for that module.
        // The cast to Value<T> is unchecked, so a wrong index or type shows up only as a
        // ClassCastException where the value is later used.
        return Xulu.VALUE_MANAGER.getValuesByMod(Xulu.MODULE_MANAGER.getModule(type)).get(index);
    }

    /** The vertices drawn by one game tick. */
    int verticesOfATick() {
        // Reads the counter before and after one tick, so vertices drawn by earlier ticks or tests
        // are not counted.
        int before = tessellator.verticesDrawn;
        TestGame.play(":tick 1");
        return tessellator.verticesDrawn - before;
    }

    @Test
    void fullBrightKeepsTheGammaUpAndRestoresIt() {
        // The player's own gamma is saved so it can be put back at the end, since the settings
        // object outlives the test.
        float gamma = mc.field_71474_y.field_74333_Y;
        mc.field_71474_y.field_74333_Y = 0.3F;
        toggle(FullBright.class);
        assertEquals(1000.0F, mc.field_71474_y.field_74333_Y);
        // A hand-written 0.6 followed by a tick shows that the module reasserts 1000 on every
        // tick, not only once when turned on.
        mc.field_71474_y.field_74333_Y = 0.6F;
        TestGame.play(":tick 1");
        assertEquals(1000.0F, mc.field_71474_y.field_74333_Y);
        toggle(FullBright.class);
        // Turning off restores 0.3, the value from before the module came on, not the 0.6 written
        // while it was on.
        assertEquals(0.3F, mc.field_71474_y.field_74333_Y);
        mc.field_71474_y.field_74333_Y = gamma;
    }

    @Test
    void hellenKellerMutesTheGameAndRestoresItsVolume() {
        float volume = mc.field_71474_y.func_186711_a(SoundCategory.MASTER);
        mc.field_71474_y.func_186712_a(SoundCategory.MASTER, 0.8F);
        toggle(HellenKeller.class);
        // The mute is checked only after a tick, so the test does not depend on it happening at
        // toggle time.
        TestGame.play(":tick 1");
        assertEquals(0.0F, mc.field_71474_y.func_186711_a(SoundCategory.MASTER));
        toggle(HellenKeller.class);
        // Off brings back 0.8, the master volume set before the module was turned on.
        assertEquals(0.8F, mc.field_71474_y.func_186711_a(SoundCategory.MASTER));
        mc.field_71474_y.func_186712_a(SoundCategory.MASTER, volume);
    }

    @Test
    void antiFogClearsTheFogAndColoursItFromItsSettingsOrTheRainbow() {
        // By the module's value order, index 1 is the overworld red and index 0 the rainbow
        // switch.
        Value<Float> overworldRed = setting(AntiFog.class, 1);
        Value<Boolean> rainbow = setting(AntiFog.class, 0);
        overworldRed.setValue(0.25F);
        toggle(AntiFog.class);
        try {
            EntityViewRenderEvent.FogDensity density = new EntityViewRenderEvent.FogDensity(null, mc.field_71439_g, null, 1, 0.1F);
            // Forge's post returns true when a handler cancelled the event; the module is expected
            // both to cancel it and to drop the density to 0.
            assertTrue(MinecraftForge.EVENT_BUS.post(density));
            assertEquals(0.0F, density.getDensity());
            // The colours start at black (0, 0, 0), so red 0.25 can only come from the setting
            // written above, and green from its own setting, expected at 1.0.
            EntityViewRenderEvent.FogColors colors = new EntityViewRenderEvent.FogColors(null, mc.field_71439_g, null, 1, 0, 0, 0);
            MinecraftForge.EVENT_BUS.post(colors);
            assertEquals(0.25F, colors.getRed());
            assertEquals(1.0F, colors.getGreen());

            rainbow.setValue(true);
            MinecraftForge.EVENT_BUS.post(colors);
            // With rainbow on, green follows the shared rgb colour's green byte scaled to 0..1;
            // for example, 128 gives about 0.502.
            assertEquals(new Color(Xulu.rgb).getGreen() / 255.0F, colors.getGreen());
        }
        finally {
            // This runs in finally so the module is turned off even when an assertion fails; its
            // settings are then restored.
            toggle(AntiFog.class);
            rainbow.setValue(false);
            overworldRed.setValue(1.0F);
        }
        // Once the module is off, the event is neither cancelled nor changed, so the 0.1 density
        // passes through.
        EntityViewRenderEvent.FogDensity density = new EntityViewRenderEvent.FogDensity(null, mc.field_71439_g, null, 1, 0.1F);
        assertFalse(MinecraftForge.EVENT_BUS.post(density));
        assertEquals(0.1F, density.getDensity());
    }

    @Test
    void blockHighlightCancelsTheGamesHighlightOfTheBlockLookedAtWhileOn() {
        // Stone is placed so the hit result below points at a real block; finally puts air back.
        BlockPos stone = new BlockPos(4, 64, 4);
        mc.field_71441_e.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
        Value<String> mode = setting(BlockHighlight.class, 0);
        String hiddenMode = mode.getValue();
        mode.setValue("Box");
        List<DrawBlockHighlightEvent> posted = new ArrayList<>();
        // Records every block-highlight event the game posts. The events are kept and checked
        // afterwards, so it does not matter whether this listener runs before or after the
        // module's handler.
        Object frames = new Object() {
            @SubscribeEvent
            public void onDrawBlockHighlight(DrawBlockHighlightEvent event) {
                posted.add(event);
            }
        };
        toggle(BlockHighlight.class);
        MinecraftForge.EVENT_BUS.register(frames);
        try {
            // Aims the game's hit result at the top face of the stone, so the tick posts one
            // highlight event for it.
            mc.field_71476_x = new RayTraceResult(new Vec3d(4.5, 65, 4.5), EnumFacing.UP, stone);
            TestGame.play(":tick 1");
            assertEquals(1, posted.size());
            assertTrue(posted.get(0).isCanceled());
            // After the module is turned off, the next tick's event, the second recorded, must
            // stay uncancelled.
            toggle(BlockHighlight.class);
            TestGame.play(":tick 1");
            assertFalse(posted.get(1).isCanceled());
            // With no hit result no event is posted, so the count stays at 2.
            mc.field_71476_x = null;
            TestGame.play(":tick 1");
            assertEquals(2, posted.size());
        }
        finally {
            MinecraftForge.EVENT_BUS.unregister(frames);
            // Turns the module off only if an assertion failed before the test's own toggle;
            // toggling without this check would switch it back on.
            if (Xulu.MODULE_MANAGER.getModule(BlockHighlight.class).isToggled()) {
                toggle(BlockHighlight.class);
            }
            mc.field_71476_x = null;
            mode.setValue(hiddenMode);
            mc.field_71441_e.func_175656_a(stone, Blocks.field_150350_a.func_176223_P());
        }
    }

    @Test
    void breakEspBoxesObsidianThatAnotherPlayerIsBreaking() {
        BlockPos obsidian = new BlockPos(5, 64, 5);
        BlockPos stone = new BlockPos(6, 64, 5);
        mc.field_71441_e.func_175656_a(obsidian, Blocks.field_150343_Z.func_176223_P());
        mc.field_71441_e.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
        Value<String> mode = setting(BreakESP.class, 0);
        String hiddenMode = mode.getValue();
        mode.setValue("Box");
        toggle(BreakESP.class);
        try {
            // Entry 77 breaks obsidian. Entry 78 breaks stone. The third entry is keyed by the
            // player's own entity id, so only 77 fits the case of obsidian that someone else is
            // breaking.
            DestroyBlockProgress progress = new DestroyBlockProgress(77, obsidian);
            progress.func_73107_a(0);
            mc.field_71438_f.field_72738_E.put(77, progress);
            mc.field_71438_f.field_72738_E.put(78, new DestroyBlockProgress(78, stone));
            mc.field_71438_f.field_72738_E.put(mc.field_71439_g.field_145783_c, new DestroyBlockProgress(mc.field_71439_g.field_145783_c, obsidian));
            assertEquals(24, verticesOfATick());
            // Red 255 and alpha 28 are checked as the colour the buffer holds after the tick, not
            // only the amount drawn.
            assertEquals(255, buffer.red);
            assertEquals(28, buffer.alpha);
        }
        finally {
            toggle(BreakESP.class);
            mode.setValue(hiddenMode);
            mc.field_71438_f.field_72738_E.clear();
            mc.field_71441_e.func_175698_g(obsidian);
            mc.field_71441_e.func_175698_g(stone);
        }
    }

    @Test
    void waypointsBoxTheirBlockAndNameItWithItsDistanceInThePlayersDimension() {
        // The waypoint is 30 blocks along x from the player, so its distance is about 30, with the
        // fraction coming from the player's exact position.
        BlockPos pos = new BlockPos(mc.field_71439_g.field_70165_t + 30, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v);
        // Both waypoints share a position and differ in the last argument, 0 or -1; only the one
        // with 0 is expected to be labelled.
        Waypoints.Waypoint home = new Waypoints.Waypoint(UUID.randomUUID(), "Home", pos, new AxisAlignedBB(pos), 0);
        Waypoints.Waypoint nether = new Waypoints.Waypoint(UUID.randomUUID(), "Portal", pos, new AxisAlignedBB(pos), -1);
        Value<String> mode = setting(Waypoints.class, 2);
        String hiddenMode = mode.getValue();
        // Index 2 is the label mode; "Distance" makes the label end in the rounded distance.
        mode.setValue("Distance");
        Waypoints.WAYPOINTS.add(home);
        Waypoints.WAYPOINTS.add(nether);
        toggle(Waypoints.class);
        try {
            assertEquals(24, verticesOfATick());
            assertEquals(255, buffer.red);
            assertEquals(150, buffer.alpha);
            // Rounded the same way as the expected label, so, for example, 30.4 becomes 30.
            long distance = Math.round(mc.field_71439_g.func_70011_f(pos.field_177962_a, pos.field_177960_b, pos.field_177961_c));
            assertTrue(mc.field_71466_p.drawn.stream().anyMatch(s -> s.startsWith("Home") && s.endsWith(String.valueOf(distance))));
            assertTrue(mc.field_71466_p.drawn.stream().noneMatch(s -> s.startsWith("Portal")));
        }
        finally {
            toggle(Waypoints.class);
            // WAYPOINTS is static, so it is cleared to keep these two waypoints out of later
            // tests.
            Waypoints.WAYPOINTS.clear();
            mode.setValue(hiddenMode);
        }
    }

    @Test
    void searchBoxesItsListedBlocksNearThePlayer() {
        // Lava is placed 3 blocks and 40 blocks from the player; the expected vertex count matches
        // boxing the near block only.
        BlockPos near = new BlockPos(mc.field_71439_g).func_177982_a(3, 0, 0);
        BlockPos far = new BlockPos(mc.field_71439_g).func_177982_a(40, 0, 0);
        mc.field_71441_e.func_175656_a(near, Blocks.field_150353_l.func_176223_P());
        mc.field_71441_e.func_175656_a(far, Blocks.field_150353_l.func_176223_P());
        // The block list is changed through static methods, so lava is removed again in finally.
        Search.addBlock("lava");
        toggle(Search.class);
        try {
            assertEquals(24, verticesOfATick());
            assertEquals(255, buffer.green);
        }
        finally {
            toggle(Search.class);
            Search.delBlock("lava");
            mc.field_71441_e.func_175698_g(near);
            mc.field_71441_e.func_175698_g(far);
        }
    }

    @Test
    void secretShadersLoadsAShaderGroupAndRemovesIt() {
        toggle(SecretShaders.class);
        // The shader group is expected right after the toggle, without a tick.
        ShaderGroup group = mc.field_71460_t.func_147706_e();
        assertNotNull(group);
        assertFalse(group.deleted);
        toggle(SecretShaders.class);
        // Turning the module off marks that same group as deleted.
        assertTrue(group.deleted);
        mc.field_71460_t.func_181022_b();
    }

    @Test
    void extraTabNamesAStrangerByTheirProfileOrTabName() {
        NetworkPlayerInfo info = new NetworkPlayerInfo(new GameProfile(UUID.randomUUID(), "Stranger"));
        // With no display name the profile's name is used; once a display name is set, it is
        // returned instead.
        assertEquals("Stranger", ExtraTab.getPlayerName(info));
        info.displayName = new TextComponentString("Shown");
        assertEquals("Shown", ExtraTab.getPlayerName(info));
    }
}
