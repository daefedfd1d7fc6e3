package location;

import android.os.SystemClock;

/**
 * Wall-clock time of the SDK, and the conversion of sensor event times to it.
 */
public final class Clock {

    public long currentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Converts a sensor event timestamp (nanoseconds since boot) to wall-clock milliseconds.
     */
    public long fromSensorTime(final long sensorNanos) {
        return currentTime() - SystemClock.elapsedRealtime() + sensorNanos / 1_000_000L;
    }
}
