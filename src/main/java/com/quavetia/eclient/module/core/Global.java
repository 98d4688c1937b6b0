package com.quavetia.eclient.module.core;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

import dev.xulu.settings.Value;

/**
 * Settings shared by the HUD and the rainbow colours, read statically.
 */
public class Global extends Module {
    public static Value<Integer> hudAlpha;
    public static Value<Integer> rainbowAmount;
    public static Value<Integer> rainbowSaturation;
    public static Value<Integer> rainbowLightness;

    public Global() {
        super("Global", "Settings shared by the HUD and the rainbow", 0, Category.CORE, false);
        hudAlpha = register(new Value<>("HudAlpha", this, 255, 0, 255));
        rainbowAmount = register(new Value<>("RainbowAmount", this, 10, 1, 100));
        rainbowSaturation = register(new Value<>("RainbowSaturation", this, 255, 0, 255));
        rainbowLightness = register(new Value<>("RainbowLightness", this, 255, 0, 255));
    }
}
