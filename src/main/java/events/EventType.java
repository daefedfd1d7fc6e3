package events;

import java.util.EnumSet;
import java.util.Set;

/**
 * Sensor events published on the core's event log.
 */
public enum EventType {
    ACCELEROMETER,
    ROTATION_VECTOR,
    STEP;

    public static Set<EventType> all() {
        return EnumSet.allOf(EventType.class);
    }
}
