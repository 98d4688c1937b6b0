package com.quavetia.eclient.module.misc;

import static com.quavetia.eclient.module.ModuleKey.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.quavetia.eclient.TestGame;
import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.module.ModuleKey;
import dev.xulu.settings.Value;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MiscModulesTest {
    private final Minecraft mc = Minecraft.func_71410_x();

    @BeforeEach
    void start() {
        TestGame.start();
    }

    @Test
    void timeKeepsItsOwnTimeAgainstTheServersUpdatesAndGivesTheServersBackWhenOff() {
        Time time = (Time) Xulu.MODULE_MANAGER.getModule(Time.class);
        Value<Long> value = ModuleKey.setting(time, 0);
        value.setValue(6000L);
        press(Time.class);
        try {
            TestGame.play(":tick " + (20 - Main.serverTime % 20));
            assertEquals(6000L, mc.field_71441_e.func_72820_D());
        }
        finally {
            press(Time.class);
            value.setValue(0L);
        }
        assertEquals(Main.serverTime, mc.field_71441_e.func_72820_D());
    }

    // The server name that starts the queue is hidden (null), so the game's server never matches it:
    // the reachable branch tells the user and turns the module off.
    @Test
    void autoQMainTellsTheUserAndTurnsItselfOffOnAnotherServer() {
        List<String> chat = mc.field_71456_v.func_146158_b().lines;
        int lines = chat.size();
        AutoQMain autoQ = press(AutoQMain.class);
        TestGame.play(":tick 1");
        assertFalse(autoQ.isToggled());
        assertEquals(lines + 1, chat.size());
    }
}
