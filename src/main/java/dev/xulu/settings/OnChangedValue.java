/*
 * An unchanging pair of a setting's previous and new value, passed to a Value's change listener.
 */
package dev.xulu.settings;

public class OnChangedValue<T> {
    private final T old;
    private final T now;

    public OnChangedValue(T old, T now) {
        this.old = old;
        this.now = now;
    }

    public T getOld() {
        return old;
    }

    public T getNew() {
        return now;
    }
}
