// Stand-in for Minecraft 1.12.2's KeyBinding (the game is not rebuilt here).
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    public static final List<KeyBinding> KEYBIND_ARRAY = new ArrayList<KeyBinding>();

    public final String keyDescription;
    public final String keyCategory;
    public int keyCode;
    public boolean pressed;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyDescription = description;
        this.keyCode = keyCode;
        this.keyCategory = category;
        KEYBIND_ARRAY.add(this);
    }

    public static void func_74510_a(int keyCode, boolean pressed) {
        if (keyCode == 0) {
            return;
        }
        for (KeyBinding binding : KEYBIND_ARRAY) {
            if (binding.keyCode == keyCode) {
                binding.pressed = pressed;
            }
        }
    }

    public int func_151463_i() {
        return keyCode;
    }

    public boolean func_151470_d() {
        return pressed;
    }
}
