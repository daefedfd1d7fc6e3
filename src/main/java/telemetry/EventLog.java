package telemetry;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import events.EventListener;
import events.EventType;
import events.Subscription;

/**
 * The core's event bus: sensor events go to the subscriptions that take their type; syncs are
 * recorded with their time.
 */
public final class EventLog {
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final Map<SyncReason, Long> lastSyncTimes = new ConcurrentHashMap<>();

    public void subscribe(final Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void publish(final EventType type) {
        for (Subscription subscription : subscriptions) {
            if (subscription.getTypes().contains(type)) {
                subscription.getListener().onEvent(type);
            }
        }
    }

    public void record(final SyncReason reason) {
        lastSyncTimes.put(reason, System.currentTimeMillis());
    }

    /** Pass-through for the SDK's hidden-string decoder: its literals are empty here. */
    public static String decodeString(final String encoded) {
        return encoded;
    }
}
