package com.quavetia.eclient.module.render;

/** Only the render modes that its switch table maps are in the code. */
public class ItemESP {
    static final /* synthetic */ int[] $SwitchMap$com$quavetia$eclient$module$render$ItemESP$RenderMode = new int[ItemESP.RenderMode.values().length];

    static {
        try {
            $SwitchMap$com$quavetia$eclient$module$render$ItemESP$RenderMode[ItemESP.RenderMode.SOLID.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            $SwitchMap$com$quavetia$eclient$module$render$ItemESP$RenderMode[ItemESP.RenderMode.OUTLINE.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
        try {
            $SwitchMap$com$quavetia$eclient$module$render$ItemESP$RenderMode[ItemESP.RenderMode.FULL.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {
            // empty catch block
        }
    }

    public enum RenderMode {
        SOLID,
        OUTLINE,
        FULL
    }
}
