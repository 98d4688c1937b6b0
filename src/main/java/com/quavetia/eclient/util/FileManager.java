package com.quavetia.eclient.util;

import com.quavetia.eclient.Xulu;
import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.dummy.DummyMod;
import com.quavetia.eclient.enemy.Enemies;
import com.quavetia.eclient.enemy.Enemy;
import com.quavetia.eclient.friend.Friend;
import com.quavetia.eclient.friend.Friends;
import com.quavetia.eclient.module.Module;

import dev.xulu.settings.Value;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.input.Keyboard;

/**
 * Saves and loads the config, a plain file of key=value lines under the game's data folder: the
 * prefix, whether the HUD uses the custom font, the friends and enemies, and per module (by class
 * name, as the modules' own names are hidden) its on/off state, its key and its settings by position.
 */
public class FileManager {
    public File getConfigFile() {
        return new File(new File(Wrapper.getMinecraft().field_71412_D, "eclient"), "config.txt");
    }

    /** The kind of a number setting's value: Integer, Float, Double or Long. */
    public String determineNumber(Object value) {
        return value.getClass().getSimpleName();
    }

    public void saveConfig() throws IOException {
        List<String> lines = new ArrayList<>();
        lines.add("prefix=" + Command.getPrefix());
        lines.add("customfont=" + Xulu.CustomFont);
        List<String> names = new ArrayList<>();
        for (Friend friend : Friends.getFriends()) {
            names.add(friend.getUsername());
        }
        lines.add("friends=" + String.join(",", names));
        names.clear();
        for (Enemy enemy : Enemies.getEnemies()) {
            names.add(enemy.getUsername());
        }
        lines.add("enemies=" + String.join(",", names));
        for (Module module : Xulu.MODULE_MANAGER.getModules()) {
            // dummies are placeholders made by a command and are not kept
            if (module instanceof DummyMod) {
                continue;
            }
            String id = module.getClass().getSimpleName();
            lines.add(id + ".enabled=" + module.isToggled());
            lines.add(id + ".key=" + Keyboard.getKeyName(module.getKey()));
            List<Value> values = Xulu.VALUE_MANAGER.getValuesByMod(module);
            for (int i = 0; i < values.size(); i++) {
                // a setting still at its hidden (null) default gets no line, so it stays null
                if (values.get(i).getValue() != null) {
                    lines.add(id + ".setting." + i + "=" + values.get(i).getValue());
                }
            }
        }
        File file = getConfigFile();
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
    }

    /** Returns false when there is no config file yet. */
    public boolean loadConfig() throws IOException {
        File file = getConfigFile();
        if (!file.isFile()) {
            return false;
        }
        Map<String, String> config = new LinkedHashMap<>();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            int split = line.indexOf('=');
            if (split > 0) {
                config.put(line.substring(0, split).trim(), line.substring(split + 1));
            }
        }
        if (config.containsKey("prefix")) {
            Command.setPrefix(config.get("prefix"));
        }
        if (config.containsKey("customfont")) {
            Xulu.CustomFont = Boolean.parseBoolean(config.get("customfont").trim());
        }
        if (config.containsKey("friends")) {
            Friends.getFriends().clear();
            for (String name : config.get("friends").split(",")) {
                if (!name.trim().isEmpty()) {
                    Friends.addFriend(name.trim());
                }
            }
        }
        if (config.containsKey("enemies")) {
            Enemies.getEnemies().clear();
            for (String name : config.get("enemies").split(",")) {
                if (!name.trim().isEmpty()) {
                    Enemies.addEnemy(name.trim());
                }
            }
        }
        for (Module module : Xulu.MODULE_MANAGER.getModules()) {
            String id = module.getClass().getSimpleName();
            List<Value> values = Xulu.VALUE_MANAGER.getValuesByMod(module);
            for (int i = 0; i < values.size(); i++) {
                String saved = config.get(id + ".setting." + i);
                if (saved != null) {
                    // a value that does not parse skips only its own line
                    try {
                        setValue(values.get(i), saved);
                    }
                    catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (config.containsKey(id + ".key")) {
                module.setKey(Keyboard.getKeyIndex(config.get(id + ".key").trim().toUpperCase()));
            }
        }
        for (Module module : Xulu.MODULE_MANAGER.getModules()) {
            String enabled = config.get(module.getClass().getSimpleName() + ".enabled");
            if (enabled != null && Boolean.parseBoolean(enabled.trim()) != module.isToggled()) {
                // at start there is no world yet: a module whose hook needs one is on, its hook failed
                try {
                    module.toggle();
                }
                catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    private void setValue(Value value, String saved) {
        Object current = value.getValue();
        if (current instanceof Boolean) {
            value.setValue(Boolean.parseBoolean(saved.trim()));
        }
        else if (current == null || current instanceof String) {
            value.setValue(saved);
        }
        else if (current instanceof Enum) {
            value.setValue(Enum.valueOf(((Enum) current).getDeclaringClass(), saved.trim()));
        }
        else if (current instanceof Number) {
            String kind = determineNumber(current);
            if (kind.equals("Integer")) {
                value.setValue(Integer.parseInt(saved.trim()));
            }
            else if (kind.equals("Float")) {
                value.setValue(Float.parseFloat(saved.trim()));
            }
            else if (kind.equals("Double")) {
                value.setValue(Double.parseDouble(saved.trim()));
            }
            else if (kind.equals("Long")) {
                value.setValue(Long.parseLong(saved.trim()));
            }
        }
    }
}
