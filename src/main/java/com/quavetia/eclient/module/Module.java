package com.quavetia.eclient.module;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.event.events.RenderEvent;
import com.quavetia.eclient.util.Helper;

import dev.xulu.settings.Value;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventBus;

/**
 * Base of every feature: name, key, category, on/off state, settings and the game's hooks.
 */
public class Module implements Helper {
    public static Minecraft mc = Minecraft.func_71410_x();
    public static EventBus EVENT_BUS = MinecraftForge.EVENT_BUS;
    /** The world the player joined; set by Xulu when the client connects. */
    public static World world;
    private final String name;
    private final String description;
    private int key;
    private final Category category;
    private boolean drawn;
    private boolean toggled;

    public Module(String name, String description, int key, Category category, boolean drawn) {
        this.name = name;
        this.description = description;
        this.key = key;
        this.category = category;
        this.drawn = drawn;
    }

    public <T> Value<T> register(Value<T> value) {
        Xulu.VALUE_MANAGER.addValue(value);
        return value;
    }

    public void enable() {
        toggled = true;
        Xulu.EVENT_MANAGER.register(this);
        onEnable();
    }

    public void disable() {
        toggled = false;
        onDisable();
        Xulu.EVENT_MANAGER.unregister(this);
    }

    public void toggle() {
        if (toggled) {
            disable();
        }
        else {
            enable();
        }
    }

    public boolean isToggled() {
        return toggled;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Category getCategory() {
        return category;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public boolean isDrawn() {
        return drawn;
    }

    public void setDrawn(boolean drawn) {
        this.drawn = drawn;
    }

    public String getHudInfo() {
        return null;
    }

    public void setup() {
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public void onUpdate() {
    }

    public void onRender() {
    }

    public void onWorldRender(RenderEvent event) {
    }
}
