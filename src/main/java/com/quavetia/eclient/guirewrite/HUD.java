package com.quavetia.eclient.guirewrite;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.module.Module;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;

/** The HUD editor screen: a frame per HUD element, dragged with the left mouse button. */
public class HUD extends GuiScreen {
    private final List<Frame> frames = new ArrayList<>();

    public HUD() {
        for (Module module : Xulu.MODULE_MANAGER.getModules()) {
            if (module instanceof Element) {
                frames.add(new Frame(module.getName(), 2, 2 + 20 * frames.size(), 50, 10, false, this));
            }
        }
    }

    /** The frame of Xulu.hud with this title (ignoring case; a null title matches only null). */
    public static Frame getframeByName(String name) {
        for (Frame frame : Xulu.hud.frames) {
            if (name == null ? frame.title == null : name.equalsIgnoreCase(frame.title)) {
                return frame;
            }
        }
        return null;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (Frame frame : frames) {
            frame.drawScreen(mouseX, mouseY, partialTicks);
        }
    }

    /** The click goes to the topmost frame that takes it (the last drawn). */
    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        for (int i = frames.size() - 1; i >= 0; i--) {
            if (frames.get(i).mouseClicked(mouseX, mouseY, mouseButton)) {
                return;
            }
        }
    }

    @Override
    public void func_146286_b(int mouseX, int mouseY, int state) {
        for (Frame frame : frames) {
            frame.mouseReleased(mouseX, mouseY, state);
        }
    }
}
