package events;

/**
 * Receives the events of a subscription.
 */
public interface EventListener {
    void onEvent(EventType type);
}
