package com.quavetia.eclient.module.movement;

/** Only the modes that ElytraFly$1's switch table maps are in the code. */
public class ElytraFly {
    public enum Mode {
        BOOST,
        FLY,
        VANILLA,
        PACKET,
        BYPASS
    }
}
