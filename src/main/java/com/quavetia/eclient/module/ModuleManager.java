package com.quavetia.eclient.module;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.guirewrite.HudEditor;
import com.quavetia.eclient.guirewrite.elements.Armor;
import com.quavetia.eclient.guirewrite.elements.PvPInfo;
import com.quavetia.eclient.guirewrite.elements.Totems;
import com.quavetia.eclient.guirewrite.elements.Watermark;
import com.quavetia.eclient.module.combat.AntiChainPop;
import com.quavetia.eclient.module.combat.Criticals;
import com.quavetia.eclient.module.combat.EXPFast;
import com.quavetia.eclient.module.combat.FastBow;
import com.quavetia.eclient.module.combat.StrengthDetectW;
import com.quavetia.eclient.module.core.Global;
import com.quavetia.eclient.module.core.TitleScreenShader;
import com.quavetia.eclient.module.misc.AutoQMain;
import com.quavetia.eclient.module.misc.Avoid;
import com.quavetia.eclient.module.misc.CameraClip;
import com.quavetia.eclient.module.misc.NoEntityTrace;
import com.quavetia.eclient.module.misc.NoPacketKick;
import com.quavetia.eclient.module.misc.PortalChat;
import com.quavetia.eclient.module.misc.Time;
import com.quavetia.eclient.module.movement.Flight;
import com.quavetia.eclient.module.movement.ForgeFly;
import com.quavetia.eclient.module.movement.GuiMove;
import com.quavetia.eclient.module.movement.Sprint;
import com.quavetia.eclient.module.movement.Strafe;
import com.quavetia.eclient.module.movement.Velocity;
import com.quavetia.eclient.module.player.AntiVoid;
import com.quavetia.eclient.module.player.AutoWalk;
import com.quavetia.eclient.module.player.Blink;
import com.quavetia.eclient.module.player.FastFall;
import com.quavetia.eclient.module.player.ItemSpoof;
import com.quavetia.eclient.module.player.Multitask;
import com.quavetia.eclient.module.player.NoBreakAnimation;
import com.quavetia.eclient.module.player.PacketSwing;
import com.quavetia.eclient.module.player.SelfLogoutSpot;
import com.quavetia.eclient.module.player.TpsSync;
import com.quavetia.eclient.module.render.AntiFog;
import com.quavetia.eclient.module.render.BlockHighlight;
import com.quavetia.eclient.module.render.BreakESP;
import com.quavetia.eclient.module.render.Cape;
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
                new AntiChainPop(),
                new Criticals(),
                new EXPFast(),
                new FastBow(),
                new StrengthDetectW(),
                new AutoQMain(),
                new Avoid(),
                new CameraClip(),
                new NoEntityTrace(),
                new NoPacketKick(),
                new PortalChat(),
                new Time(),
                new Flight(),
                new ForgeFly(),
                new GuiMove(),
                new Sprint(),
                new Strafe(),
                new Velocity(),
                new AntiVoid(),
                new AutoWalk(),
                new Blink(),
                new FastFall(),
                new ItemSpoof(),
                new Multitask(),
                new NoBreakAnimation(),
                new PacketSwing(),
                new SelfLogoutSpot(),
                new TpsSync(),
                new Global(),
                new TitleScreenShader(),
                new Cape(),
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
