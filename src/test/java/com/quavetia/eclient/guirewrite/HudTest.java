package com.quavetia.eclient.guirewrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.quavetia.eclient.TestGame;
import com.quavetia.eclient.Xulu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class HudTest {
    private final Minecraft mc = Minecraft.func_71410_x();

    @BeforeEach
    void start() {
        TestGame.start();
    }

    @Test
    void hudEditorOpensTheHudScreenAndTurnsItselfOff() {
        HudEditor editor = (HudEditor) Xulu.MODULE_MANAGER.getModule(HudEditor.class);
        editor.setKey(Keyboard.KEY_J);
        try {
            TestGame.play(":key J", ":tick 2");
            assertSame(Xulu.hud, mc.field_71462_r);
            assertFalse(editor.isToggled());
        }
        finally {
            editor.setKey(0);
            mc.func_147108_a(null);
        }
    }

    /**
     * The HUD elements' names are hidden (null), so their frames all answer to the first null-named
     * module; a named element shows the dragging the HUD screen does for each frame.
     */
    @Test
    void aFrameIsDraggedWithTheMouseAndKeptOnTheScreen() {
        Element probe = new Element("Probe") {
        };
        HUD started = Xulu.hud;
        Xulu.MODULE_MANAGER.getModules().add(probe);
        try {
            Xulu.hud = new HUD();
            probe.registerFrame();
            Frame frame = probe.getFrame();
            probe.enable();
            mc.func_147108_a(Xulu.hud);
            int x = (int) frame.x + 5;
            int y = (int) frame.y + 5;
            Xulu.hud.func_73863_a(x, y, 1);
            Xulu.hud.func_73864_a(x, y, 0);
            Xulu.hud.func_73863_a(x + 20, y + 30, 1);
            assertEquals(x + 15, frame.x);
            assertEquals(y + 25, frame.y);
            assertEquals(frame.x, probe.x);

            Xulu.hud.func_73863_a(5000, -5000, 1);
            ScaledResolution sr = new ScaledResolution(mc);
            assertEquals(sr.func_78326_a() - frame.width, frame.x);
            assertEquals(0, frame.y);

            Xulu.hud.func_146286_b(0, 0, 0);
            Xulu.hud.func_73863_a(0, 0, 1);
            assertEquals(sr.func_78326_a() - frame.width, probe.x);
        }
        finally {
            probe.disable();
            mc.func_147108_a(null);
            Xulu.MODULE_MANAGER.getModules().remove(probe);
            Xulu.hud = started;
        }
    }
}
