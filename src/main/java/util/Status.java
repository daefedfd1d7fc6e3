package util;

import java.util.Map;

/**
 * The device's status as the backend reports it, with the request latencies seen so far.
 */
public final class Status {
    private final int indoorLevel;
    private final boolean originPressureSaved;
    private final boolean floorLevelSaved;
    private final Map<String, Long> metrics;

    public Status(int indoorLevel, boolean originPressureSaved, boolean floorLevelSaved, Map<String, Long> metrics) {
        this.indoorLevel = indoorLevel;
        this.originPressureSaved = originPressureSaved;
        this.floorLevelSaved = floorLevelSaved;
        this.metrics = metrics;
    }
}
