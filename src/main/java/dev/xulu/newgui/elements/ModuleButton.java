package dev.xulu.newgui.elements;

import com.quavetia.eclient.module.Module;

import dev.xulu.newgui.Panel;

/**
 * A click-GUI button for one module, inside a panel.
 */
public class ModuleButton {
    public Module mod;
    public Panel parent;

    /**
     * Does not add itself to parent.Elements; the caller does that.
     */
    public ModuleButton(Module mod, Panel parent) {
        this.mod = mod;
        this.parent = parent;
    }
}
