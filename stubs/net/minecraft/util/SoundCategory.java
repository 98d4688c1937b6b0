// Stand-in for Minecraft 1.12.2's SoundCategory (the game is not rebuilt here).
package net.minecraft.util;

public enum SoundCategory {
    MASTER("master"),
    MUSIC("music"),
    RECORDS("record"),
    WEATHER("weather"),
    BLOCKS("block"),
    HOSTILE("hostile"),
    NEUTRAL("neutral"),
    PLAYERS("player"),
    AMBIENT("ambient"),
    VOICE("voice");

    public final String name;

    SoundCategory(String name) {
        this.name = name;
    }

    // getName
    public String func_187948_a() {
        return name;
    }
}
