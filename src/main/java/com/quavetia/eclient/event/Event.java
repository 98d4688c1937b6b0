package com.quavetia.eclient.event;

public class Event {
    private boolean cancelled;
    private State eventState;

    /**
     * Without a state the event is PRE.
     */
    public Event() {
        this(State.PRE);
    }

    public Event(State eventState) {
        this.eventState = eventState;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * The caller reads this flag after call returns, e.g. to drop a packet.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public State getEventState() {
        return eventState;
    }

    public enum State {
        PRE,
        POST
    }
}
