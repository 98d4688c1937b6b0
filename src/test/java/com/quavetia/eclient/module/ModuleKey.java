package com.quavetia.eclient.module;

import com.quavetia.eclient.TestGame;
import com.quavetia.eclient.Xulu;
import org.lwjgl.input.Keyboard;

/** Toggles a module of the started mod the way a user does: binds a key to it and presses the key. */
public final class ModuleKey {
    private ModuleKey() {
    }

    public static <T extends Module> T press(Class<T> type) {
        T module = type.cast(Xulu.MODULE_MANAGER.getModule(type));
        module.setKey(Keyboard.KEY_J);
        try {
            TestGame.play(":key J");
        }
        finally {
            module.setKey(0);
        }
        return module;
    }

    /** The module's settings in the order it registered them. */
    @SuppressWarnings("unchecked")
    public static <T> dev.xulu.settings.Value<T> setting(Module module, int index) {
        return (dev.xulu.settings.Value<T>) Xulu.VALUE_MANAGER.getValuesByMod(module).get(index);
    }
}
