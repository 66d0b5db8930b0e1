// Stand-in for the event bus RongCloud IMKit ships (io.rong.eventbus): posts an event to the
// registered subscribers' onEvent/onEventMainThread methods whose parameter accepts it, in
// registration order, on the posting thread.
package io.rong.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> subscribers = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (Object subscriber : targets) {
            for (Method method : subscriber.getClass().getMethods()) {
                if ((method.getName().equals("onEvent") || method.getName().equals("onEventMainThread"))
                        && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        // A subscriber that throws ends this post, because its cause is rethrown
                        // to the poster and later subscribers are not reached. greenrobot's
                        // EventBus, which io.rong.eventbus follows, by default logs such a failure
                        // and goes on to the other subscribers.
                        method.invoke(subscriber, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
    }
}
