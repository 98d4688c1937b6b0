// Stand-in for Forge 1.12.2's InputEvent (Forge is not rebuilt here).
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class InputEvent extends Event {
    public InputEvent() {
    }

    // Posted when a key changes state; the key is read from org.lwjgl.input.Keyboard's event key.
    public static class KeyInputEvent extends InputEvent {
        public KeyInputEvent() {
        }
    }
}
