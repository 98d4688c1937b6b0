package com.quavetia.eclient.module;

import static com.quavetia.eclient.module.ModuleKey.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavetia.eclient.TestGame;
import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.module.combat.AntiChainPop;
import com.quavetia.eclient.module.core.TitleScreenShader;
import com.quavetia.eclient.module.misc.Avoid;
import com.quavetia.eclient.module.misc.CameraClip;
import com.quavetia.eclient.module.misc.NoEntityTrace;
import com.quavetia.eclient.module.misc.NoPacketKick;
import com.quavetia.eclient.module.misc.PortalChat;
import com.quavetia.eclient.module.player.TpsSync;
import com.quavetia.eclient.module.render.Cape;
import com.quavetia.eclient.util.GLSLShaders;
import dev.xulu.settings.Value;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import org.junit.jupiter.api.Test;

/** The modules whose effect lived in the game's patches: what they answer to the rest of the client. */
class QueriesOfModulesWithoutOwnBehaviourTest {
    @Test
    void theirQueriesFollowTheirStateAndSettings() {
        TestGame.start();
        Map<Class<? extends Module>, BooleanSupplier> queries = new LinkedHashMap<>();
        for (Class<? extends Module> type : Arrays.asList(AntiChainPop.class, CameraClip.class, PortalChat.class)) {
            queries.put(type, Xulu.MODULE_MANAGER.getModule(type)::isToggled);
        }
        queries.put(NoPacketKick.class, NoPacketKick::isEnabled);
        queries.put(TpsSync.class, TpsSync::isSync);
        queries.put(Cape.class, Cape::isEnabled);
        queries.forEach((type, query) -> {
            press(type);
            assertTrue(query.getAsBoolean(), type.getSimpleName());
            press(type);
            assertFalse(query.getAsBoolean(), type.getSimpleName());
        });

        Module avoid = Xulu.MODULE_MANAGER.getModule(Avoid.class);
        for (Value<Boolean> setting : Arrays.asList(Avoid.cactus, Avoid.fire, Avoid.lava, Avoid.webs)) {
            assertTrue(setting.getValue());
            assertSame(avoid, setting.getParentMod());
        }

        TitleScreenShader title = (TitleScreenShader) Xulu.MODULE_MANAGER.getModule(TitleScreenShader.class);
        assertSame(GLSLShaders.ICYFIRE, title.shader.getValue());
        assertTrue(title.shader.getOptions().contains("ICYFIRE"));
        assertEquals(60, TitleScreenShader.fps.getValue().intValue());
        assertEquals(5, TitleScreenShader.fps.getMin().intValue());

        // The mode's default name is hidden (null); its second option decodes to "" and blocks always.
        assertFalse(NoEntityTrace.shouldBlock());
        NoEntityTrace trace = press(NoEntityTrace.class);
        Value<String> mode = ModuleKey.setting(trace, 0);
        String oldMode = mode.getValue();
        InventoryPlayer inventory = Minecraft.func_71410_x().field_71439_g.field_71071_by;
        try {
            mode.setValue(mode.getOptions().get(1));
            assertFalse(NoEntityTrace.shouldBlock());
            inventory.field_70462_a.set(inventory.field_70461_c, new ItemStack(Items.field_151046_w));
            assertTrue(NoEntityTrace.shouldBlock());
        }
        finally {
            press(NoEntityTrace.class);
            mode.setValue(oldMode);
            inventory.field_70462_a.set(inventory.field_70461_c, ItemStack.field_190927_a);
        }
    }
}
