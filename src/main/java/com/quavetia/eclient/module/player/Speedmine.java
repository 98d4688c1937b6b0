package com.quavetia.eclient.module.player;

/** Only the modes that its switch table maps are in the code. */
public class Speedmine {
    static final int[] $SwitchMap$com$quavetia$eclient$module$player$Speedmine$Mode;
    
    static {
        $SwitchMap$com$quavetia$eclient$module$player$Speedmine$Mode = new int[Speedmine.Mode.values().length];
        try {
            $SwitchMap$com$quavetia$eclient$module$player$Speedmine$Mode[Speedmine.Mode.PACKET.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            $SwitchMap$com$quavetia$eclient$module$player$Speedmine$Mode[Speedmine.Mode.DAMAGE.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            $SwitchMap$com$quavetia$eclient$module$player$Speedmine$Mode[Speedmine.Mode.INSTANT.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
    }

    public enum Mode {
        PACKET,
        DAMAGE,
        INSTANT
    }
}
