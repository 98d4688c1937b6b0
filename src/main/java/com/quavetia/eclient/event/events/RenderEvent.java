package com.quavetia.eclient.event.events;

import com.quavetia.eclient.event.Event;

/**
 * Carries the frame's partial ticks, the fraction of a tick since the last one.
 */
public class RenderEvent extends Event {
    private final float partialTicks;

    public RenderEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }

    public float getPartialTicks() {
        return partialTicks;
    }
}
