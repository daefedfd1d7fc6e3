package util;

import java.util.HashMap;
import java.util.Map;

/**
 * Latency of the last request per server that answered it.
 */
public final class Metrics {
    private final Map<String, Long> latencies = new HashMap<>();

    public synchronized void record(final String server, final long latencyMs) {
        latencies.put(server, latencyMs);
    }

    public synchronized Map<String, Long> snapshot() {
        return new HashMap<>(latencies);
    }
}
