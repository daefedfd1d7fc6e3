/*
 * Pairs a name with a set of event types and the listener that receives them; EventLog calls the
 * listener only for published types contained in this set.
 */
package events;

import java.util.Set;

/**
 * A named listener for a set of event types.
 */
public final class Subscription {
    private final String name;
    private final Set<EventType> types;
    private final EventListener listener;

    public Subscription(final String name, final Set<EventType> types, final EventListener listener) {
        this.name = name;
        this.types = types;
        this.listener = listener;
    }

    public Set<EventType> getTypes() {
        return types;
    }

    public EventListener getListener() {
        return listener;
    }
}
