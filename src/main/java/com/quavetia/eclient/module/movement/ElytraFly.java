package com.quavetia.eclient.module.movement;

import com.quavetia.eclient.event.Event;

/** Only the modes that its switch table maps are in the code. */
public class ElytraFly {
    // Switch tables used by ElytraFly
    static final int[] $SwitchMap$com$quavetia$eclient$event$Event$State;
    static final int[] $SwitchMap$com$quavetia$eclient$module$movement$ElytraFly$Mode;
    
    static {
        
        $SwitchMap$com$quavetia$eclient$event$Event$State = new int[Event.State.values().length];
        
        try {
            $SwitchMap$com$quavetia$eclient$event$Event$State[Event.State.PRE.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        
        try {
            $SwitchMap$com$quavetia$eclient$event$Event$State[Event.State.POST.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        
        $SwitchMap$com$quavetia$eclient$module$movement$ElytraFly$Mode = new int[ElytraFly.Mode.values().length];
        
        try {
            $SwitchMap$com$quavetia$eclient$module$movement$ElytraFly$Mode[ElytraFly.Mode.BOOST.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        
        try {
            $SwitchMap$com$quavetia$eclient$module$movement$ElytraFly$Mode[ElytraFly.Mode.FLY.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        
        try {
            $SwitchMap$com$quavetia$eclient$module$movement$ElytraFly$Mode[ElytraFly.Mode.VANILLA.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        
        try {
            $SwitchMap$com$quavetia$eclient$module$movement$ElytraFly$Mode[ElytraFly.Mode.PACKET.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        
        try {
            $SwitchMap$com$quavetia$eclient$module$movement$ElytraFly$Mode[ElytraFly.Mode.BYPASS.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError7) {}
    }

    public enum Mode {
        BOOST,
        FLY,
        VANILLA,
        PACKET,
        BYPASS
    }
}
