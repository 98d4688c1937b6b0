package com.quavetia.eclient.module.player;

class Speedmine$1
{
    static final int[] $SwitchMap$com$quavetia$eclient$module$player$Speedmine$Mode;
    
    static {
        $SwitchMap$com$quavetia$eclient$module$player$Speedmine$Mode = new int[Speedmine.Mode.values().length];
        try {
            Speedmine$1.$SwitchMap$com$quavetia$eclient$module$player$Speedmine$Mode[Speedmine.Mode.PACKET.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            Speedmine$1.$SwitchMap$com$quavetia$eclient$module$player$Speedmine$Mode[Speedmine.Mode.DAMAGE.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            Speedmine$1.$SwitchMap$com$quavetia$eclient$module$player$Speedmine$Mode[Speedmine.Mode.INSTANT.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
    }
}
