/*
 * Finds @Subscribe methods by reflection, caches them per class, and calls them synchronously
 * inside post. Registration is keyed by object identity. post checks each listener's parameter
 * type with isInstance, so subtype events also reach supertype subscribers, and it returns the
 * same event so the caller can read its result.
 */
package cc.jalvevan.event.system;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers each posted event to the @Subscribe methods of the registered objects, in the order the
 * objects were registered.
 */
public class EventBus {
    private record Listener(Object owner, Method method) {}

    /**
     * Copy-on-write, so a subscriber may register or unregister objects during post; the running
     * loop keeps the list as it was when post began.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, List<Method>> methods = new ConcurrentHashMap<>();

    public void register(Object owner) {
        // Registering the same object twice is ignored, while two equal but distinct objects are
        // both registered.
        if (listeners.stream().anyMatch(listener -> listener.owner == owner)) return;
        for (Method method : methods.computeIfAbsent(owner.getClass(), EventBus::subscribers)) {
            listeners.add(new Listener(owner, method));
        }
    }

    public void unregister(Object owner) {
        listeners.removeIf(listener -> listener.owner == owner);
    }

    public <T extends Event> T post(T event) {
        for (Listener listener : listeners) {
            // Cancellation does not stop delivery; later listeners still receive a cancelled
            // event.
            if (!listener.method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                listener.method.invoke(listener.owner, event);
            } catch (InvocationTargetException e) {
                // An exception from a subscriber stops delivery to the remaining listeners and
                // reaches the poster wrapped in RuntimeException.
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event;
    }

    private static List<Method> subscribers(Class<?> type) {
        List<Method> found = new ArrayList<>();
        // Superclasses are walked so private @Subscribe methods in bases such as HudModule are
        // found; interfaces are not walked, so their default methods are missed.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1) {
                    method.setAccessible(true);
                    found.add(method);
                }
            }
        }
        return found;
    }
}
