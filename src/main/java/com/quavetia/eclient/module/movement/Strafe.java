package com.quavetia.eclient.module.movement;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

/** Only its on/off state is in the code: FastFall stays off while it is on. */
public class Strafe extends Module {
    public Strafe() {
        super("Strafe", "Keeps the player's speed while changing direction", 0, Category.MOVEMENT, true);
    }
}
