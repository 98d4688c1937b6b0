package com.quavetia.eclient.event.events;

import com.quavetia.eclient.event.Event;

/**
 * The flag is public, so listeners can change it in place.
 */
public class AllowInteractEvent extends Event {
    public boolean usingItem;

    public AllowInteractEvent(boolean usingItem) {
        this.usingItem = usingItem;
    }
}
