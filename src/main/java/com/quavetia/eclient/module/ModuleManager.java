package com.quavetia.eclient.module;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.guirewrite.HudEditor;
import com.quavetia.eclient.guirewrite.elements.Armor;
import com.quavetia.eclient.guirewrite.elements.PvPInfo;
import com.quavetia.eclient.guirewrite.elements.Totems;
import com.quavetia.eclient.guirewrite.elements.Watermark;
import com.quavetia.eclient.module.core.Global;
import com.quavetia.eclient.module.render.AntiFog;
import com.quavetia.eclient.module.render.BlockHighlight;
import com.quavetia.eclient.module.render.BreakESP;
import com.quavetia.eclient.module.render.ExtraTab;
import com.quavetia.eclient.module.render.FullBright;
import com.quavetia.eclient.module.render.HellenKeller;
import com.quavetia.eclient.module.render.OffhandSwing;
import com.quavetia.eclient.module.render.Search;
import com.quavetia.eclient.module.render.SecretShaders;
import com.quavetia.eclient.module.render.ShulkerPreview;
import com.quavetia.eclient.module.render.Waypoints;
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
                new AntiFog(),
                new BlockHighlight(),
                new BreakESP(),
                new ExtraTab(),
                new FullBright(),
                new HellenKeller(),
                new OffhandSwing(),
                new SecretShaders(),
                new ShulkerPreview(),
                new Waypoints(),
                new Xray(),
                new Search(),
                // hud
                new HudEditor(),
                new Armor(),
                new PvPInfo(),
                new Totems(),
                new Watermark()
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
