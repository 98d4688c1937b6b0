package com.quavetia.eclient.module;

public enum Category {
    COMBAT,
    MOVEMENT,
    MISC,
    RENDER,
    PLAYER,
    CORE,
    HUD
}
