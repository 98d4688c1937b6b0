package dev.xulu.newgui;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import dev.xulu.newgui.elements.ModuleButton;

import java.util.ArrayList;

/**
 * The click GUI: a panel per category, titled with the category's name, holding a button per module.
 */
public class NewGUI {
    /**
     * Static and replaced by every constructor call, so getPanelByName only sees the latest
     * NewGUI's panels.
     */
    public static ArrayList<Panel> panels = new ArrayList<>();

    public NewGUI() {
        panels = new ArrayList<>();
        // One panel per Category, in declaration order. A category without modules still gets an
        // empty panel, titled with the constant's name.
        for (Category category : Category.values()) {
            Panel panel = new Panel(category.name());
            // Buttons within a panel follow the module list's order.
            for (Module module : Xulu.MODULE_MANAGER.getModules()) {
                if (module.getCategory() == category) {
                    panel.Elements.add(new ModuleButton(module, panel));
                }
            }
            panels.add(panel);
        }
    }

    /** Titles are compared ignoring case; a null title matches only a panel whose title is null. */
    public static Panel getPanelByName(String name) {
        for (Panel panel : panels) {
            if (name == null ? panel.title == null : name.equalsIgnoreCase(panel.title)) {
                return panel;
            }
        }
        return null;
    }
}
