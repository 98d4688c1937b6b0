package com.quavetia.eclient.module.player;

/** Only the modes that Speedmine$1's switch table maps are in the code. */
public class Speedmine {
    public enum Mode {
        PACKET,
        DAMAGE,
        INSTANT
    }
}
