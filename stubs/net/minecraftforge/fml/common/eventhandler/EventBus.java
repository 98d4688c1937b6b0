// Stand-in for Forge 1.12.2's EventBus (Forge is not rebuilt here).
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

// Handlers are the public methods annotated @SubscribeEvent (inherited ones too) that take one Event.
// post calls, in registration order, every handler whose parameter type accepts the event.
public class EventBus {
    public static class Handler {
        public final Object target;
        public final Method method;
        public final Class<?> eventType;

        public Handler(Object target, Method method) {
            this.target = target;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
        }
    }

    public final List<Handler> handlers = new ArrayList<Handler>();

    public synchronized void register(Object target) {
        for (Handler h : handlers) {
            if (h.target == target) {
                return;
            }
        }
        Method[] methods = target.getClass().getMethods();
        // Handlers are ordered by method name; Forge orders them by the @SubscribeEvent priority,
        // which this stub's annotation does not have.
        Arrays.sort(methods, new Comparator<Method>() {
            @Override
            public int compare(Method a, Method b) {
                int c = a.getName().compareTo(b.getName());
                return c != 0 ? c : a.toString().compareTo(b.toString());
            }
        });
        for (Method m : methods) {
            if (!m.isBridge() && m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterTypes().length == 1
                    && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                m.setAccessible(true);
                handlers.add(new Handler(target, m));
            }
        }
    }

    public synchronized void unregister(Object target) {
        for (int i = handlers.size() - 1; i >= 0; i--) {
            if (handlers.get(i).target == target) {
                handlers.remove(i);
            }
        }
    }

    public boolean post(Event event) {
        List<Handler> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<Handler>(handlers);
        }
        // A canceled event still reaches every later handler here; Forge skips handlers that do
        // not ask to receive canceled events.
        for (Handler h : snapshot) {
            if (h.eventType.isInstance(event)) {
                try {
                    h.method.invoke(h.target, event);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return event.isCanceled();
    }
}
