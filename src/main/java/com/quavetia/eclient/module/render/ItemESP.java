package com.quavetia.eclient.module.render;

/** Only the render modes that ItemESP$1's switch table maps are in the code. */
public class ItemESP {
    public enum RenderMode {
        SOLID,
        OUTLINE,
        FULL
    }
}
