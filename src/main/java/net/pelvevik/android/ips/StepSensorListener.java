/*
 * Routes sensor events to its owner. Accelerometer readings go to the owner's filter on the
 * owner's executor, rotation vectors replace the owner's latest values, and each kind publishes
 * its event type to the owner's sink.
 */
package net.pelvevik.android.ips;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import events.EventType;

/**
 * Feeds accelerometer readings to the step counter and keeps the latest rotation vector.
 */
final class StepSensorListener implements SensorEventListener {

    final StepDetector owner;

    StepSensorListener(final StepDetector owner) {
        this.owner = owner;
    }

    @Override
    public void onSensorChanged(final SensorEvent event) {
        final int type = event.sensor.getType();
        final long timestamp = event.timestamp;
        // Cloned because Android may reuse the event's array after this callback returns, while
        // the executor reads the values later.
        final float[] values = event.values.clone();
        if (type == Sensor.TYPE_ACCELEROMETER) {
            owner.executor.execute(() -> owner.filter.onAcceleration(timestamp, values));
            owner.sink.publish(EventType.ACCELEROMETER);
        } else if (type == Sensor.TYPE_GAME_ROTATION_VECTOR) {
            owner.sensorValues = values;
            owner.sink.publish(EventType.ROTATION_VECTOR);
        }
    }

    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }
}
