/*
 * Registers one listener for the game rotation vector and accelerometer, and turns steps reported
 * by a StepCounter into TimingSample objects for the PositionEngine. For each step, it converts
 * the sensor timestamp with the Clock, sends the sample with the running step count, and then
 * publishes a STEP event. restartIfStale unregisters and re-registers the sensors at most once per
 * ten seconds.
 */
package net.pelvevik.android.ips;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import events.EventType;
import location.Clock;
import motion.StepCounter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import positioning.TimingSample;
import telemetry.EventLog;
import text.StringDecoder;

final class StepDetector {

    private final SensorManager sensorManager;
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * One listener object serves both sensors, so a single unregisterListener call removes both.
     */
    private final SensorEventListener listener = createListener();

    final EventLog sink;
    private final PositionEngine engine;
    final StepCounter filter;

    private long lastRegisterTime;
    private int stepCount = 0;

    float[] sensorValues;

    public StepDetector(final SensorManager sensorManager, final Clock clock, final EventLog sink, final PositionEngine engine) {
        this.sensorManager = sensorManager;
        this.sink = sink;
        this.engine = engine;
        filter = new StepCounter();
        filter.setOnStepListener((timestamp, elapsedSeconds) -> onStep(clock, engine, sink, timestamp, elapsedSeconds));
    }

    private SensorEventListener createListener() {
        return new StepSensorListener(this);
    }

    private void onStep(final Clock clock, final PositionEngine engine, final EventLog sink, long timestamp, double elapsedSeconds) {
        long systemTime = clock.fromSensorTime(timestamp);
        long elapsedTime = clock.currentTime();
        // The sample carries the count from before this step, so the first step carries 0.
        engine.onSensorReading(new TimingSample(systemTime, elapsedTime, elapsedSeconds, stepCount));
        incrementStepCount();
        // The STEP event is published only after the engine has received the sample.
        sink.publish(EventType.STEP);
    }

    private void incrementStepCount() {
        // Wraps to 0 instead of overflowing to a negative number.
        if (stepCount == Integer.MAX_VALUE) {
            stepCount = 0;
        } else {
            stepCount = stepCount + 1;
        }
    }

    public void restartIfStale() {
        // For example, after registering at 0 ms, a call at 10,000 does nothing, while one at
        // 10,001 restarts and, through registerSensors, resets the timer.
        if (System.currentTimeMillis() - lastRegisterTime > 10_000) {
            engine.report(StringDecoder.decode(""));
            unregisterSensors();
            registerSensors();
        }
    }

    public void registerSensors() {
        lastRegisterTime = System.currentTimeMillis();
        // The sampling period is 10000 microseconds, about 100 samples a second.
        sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR), 10000);
        sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), 10000);
    }

    public void unregisterSensors() {
        sensorManager.unregisterListener(listener);
    }
}
