package com.quavetia.eclient.event.events;

import com.quavetia.eclient.event.Event;

/**
 * Posted PRE at the start and POST at the end of each local player tick.
 */
public class MotionEvent extends Event {
    public MotionEvent(State state) {
        super(state);
    }
}
