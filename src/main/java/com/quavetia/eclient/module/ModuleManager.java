package com.quavetia.eclient.module;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.module.core.Global;
import com.quavetia.eclient.module.render.Search;
import com.quavetia.eclient.module.render.Xray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ModuleManager {
    private final List<Module> modules = new ArrayList<>();

    public ModuleManager() {
        modules.addAll(Arrays.asList(
                // combat, misc, movement, player and core
                new Global(),
                // render
                new Xray(),
                new Search()
                // hud
        ));
        for (Module module : modules) {
            module.setup();
        }
    }

    public List<Module> getModules() {
        return modules;
    }

    /** Names are compared ignoring case; a null name matches only a module whose name is null. */
    public Module getModuleByName(String name) {
        for (Module module : modules) {
            if (name == null ? module.getName() == null : name.equalsIgnoreCase(module.getName())) {
                return module;
            }
        }
        return null;
    }

    public Module getModule(Class<? extends Module> type) {
        for (Module module : modules) {
            if (module.getClass() == type) {
                return module;
            }
        }
        return null;
    }

    public static boolean isModuleEnabled(String title) {
        Module module = Xulu.MODULE_MANAGER.getModuleByName(title);
        return module != null && module.isToggled();
    }
}
