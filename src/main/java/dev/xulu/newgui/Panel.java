package dev.xulu.newgui;

import dev.xulu.newgui.elements.ModuleButton;

import java.util.ArrayList;

/**
 * A click-GUI panel: a title and the module buttons under it.
 */
public class Panel {
    public String title;
    /**
     * Callers add and remove buttons here directly; the order of adding is kept.
     */
    public ArrayList<ModuleButton> Elements = new ArrayList<>();

    public Panel(String title) {
        this.title = title;
    }
}
