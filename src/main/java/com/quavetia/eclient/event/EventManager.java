package com.quavetia.eclient.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Calls the @EventTarget methods of the registered objects with the events they take.
 */
public class EventManager {
    private final List<Object> listeners = new ArrayList<>();

    public void register(Object listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(Object listener) {
        listeners.remove(listener);
    }

    public <T extends Event> T call(T event) {
        // Iterates over a copy, so a listener may register or unregister during a call without a
        // ConcurrentModificationException.
        for (Object listener : new ArrayList<>(listeners)) {
            for (Method method : listener.getClass().getMethods()) {
                // Only public methods are found, inherited ones included. A method taking Event
                // matches every event.
                if (method.isAnnotationPresent(EventTarget.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    }
                    catch (ReflectiveOperationException e) {
                        // An exception thrown by a listener is printed, and the remaining
                        // listeners still run.
                        e.printStackTrace();
                    }
                }
            }
        }
        // The same object is returned, so the caller sees the changes and the cancel flag.
        return event;
    }
}
