// Stand-in for Minecraft 1.12.2's GameSettings (the game is not rebuilt here).
package net.minecraft.client.settings;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.util.SoundCategory;

public class GameSettings {
    public KeyBinding field_74351_w = new KeyBinding("key.forward", 17, "key.categories.movement");
    public KeyBinding field_74370_x = new KeyBinding("key.left", 30, "key.categories.movement");
    public KeyBinding field_74368_y = new KeyBinding("key.back", 31, "key.categories.movement");
    public KeyBinding field_74366_z = new KeyBinding("key.right", 32, "key.categories.movement");
    public KeyBinding field_74314_A = new KeyBinding("key.jump", 57, "key.categories.movement");
    public KeyBinding field_74311_E = new KeyBinding("key.sneak", 42, "key.categories.movement");
    public KeyBinding field_151444_V = new KeyBinding("key.sprint", 29, "key.categories.movement");
    public KeyBinding field_74312_F = new KeyBinding("key.attack", -100, "key.categories.gameplay");

    public float field_74333_Y = 0.5F;
    public float field_74334_X = 70.0F;    // fovSetting
    public int field_74320_O;
    public final Map<SoundCategory, Float> soundLevels = new EnumMap<SoundCategory, Float>(SoundCategory.class);

    /**
     * The game's GameSettings is built from the client and loads saved options; this stub starts
     * from fixed defaults, with every sound category at 1.0.
     */
    public GameSettings() {
        for (SoundCategory category : SoundCategory.values()) {
            soundLevels.put(category, 1.0F);
        }
    }

    public float func_186711_a(SoundCategory category) {
        Float level = soundLevels.get(category);
        return level == null ? 1.0F : level;
    }

    public void func_186712_a(SoundCategory category, float volume) {
        soundLevels.put(category, volume);
    }
}
