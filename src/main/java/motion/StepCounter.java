package motion;

/**
 * Detects steps in accelerometer readings: a step is a rise of the acceleration magnitude above a
 * threshold, at least a quarter second after the previous one.
 */
public final class StepCounter {

    public interface OnStepListener {
        /**
         * @param timestamp    sensor time of the step, in nanoseconds
         * @param elapsedSeconds seconds since the previous step (0 for the first)
         */
        void onStep(long timestamp, double elapsedSeconds);
    }

    private static final double THRESHOLD = 11.8;
    private static final long MIN_STEP_NANOS = 250_000_000L;

    private OnStepListener listener;
    private boolean above;
    private long lastStep;

    public void setOnStepListener(final OnStepListener listener) {
        this.listener = listener;
    }

    public void onAcceleration(final long timestamp, final float[] values) {
        final double magnitude = Math.sqrt(values[0] * values[0] + values[1] * values[1] + values[2] * values[2]);
        if (magnitude > THRESHOLD && !above && timestamp - lastStep >= MIN_STEP_NANOS) {
            final double elapsed = lastStep == 0 ? 0 : (timestamp - lastStep) / 1e9;
            lastStep = timestamp;
            if (listener != null) {
                listener.onStep(timestamp, elapsed);
            }
        }
        above = magnitude > THRESHOLD;
    }
}
