/*
 * Listens to every event and notes when the last accelerometer and rotation-vector events arrived.
 * When either time is more than a second old, it asks the step detector to restart its sensors;
 * StepDetector itself limits restarts to one per ten seconds.
 */
package net.pelvevik.android.ips;

import events.EventListener;
import events.EventType;

final class SensorWatchdog implements EventListener {

    final LocationService owner;
    private long lastAccelTime;
    private long lastRotationTime;

    SensorWatchdog(final LocationService owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(EventType sensorType) {
        if (sensorType.equals(EventType.ACCELEROMETER)) {
            lastAccelTime = System.currentTimeMillis();
        }
        if (sensorType.equals(EventType.ROTATION_VECTOR)) {
            lastRotationTime = System.currentTimeMillis();
        }
        // Both times start at 0, so early events trigger this until both sensors have reported.
        if (System.currentTimeMillis() - lastAccelTime > 1000 || System.currentTimeMillis() - lastRotationTime > 1000) {
            if (owner.stepDetector != null) {
                owner.stepDetector.restartIfStale();
            }
        }
    }
}
