package app.core;

/**
 * Smooths a stream of timed readings. It expects the reading to advance one unit per elapsed
 * millisecond and corrects gradually toward what is observed. jumped records when it snapped
 * straight to the reading instead.
 */
public final class DampedValueTracker {
    public static final TrackerCompanion Companion = new TrackerCompanion();
    public long lastTimestamp = Long.MIN_VALUE;
    public double value;
    public boolean jumped;

    /**
     * The first argument is an absolute time in nanoseconds. Long.MIN_VALUE in lastTimestamp marks
     * "no sample yet", so the first call just seeds the state.
     */
    public final double smooth(long deltaNanos, long observed, boolean smooth) {
        double prev = observed;
        if (this.lastTimestamp == Long.MIN_VALUE) {
            this.lastTimestamp = deltaNanos;
            this.value = prev;
            this.jumped = true;
            return prev;
        }
        // elapsed time in milliseconds, limited to one second
        double elapsedMs = EffectRunner.clamp((deltaNanos - this.lastTimestamp) / 1.0E6, 0.0, 1000.0);
        this.lastTimestamp = deltaNanos;
        double prev2 = this.value;
        if (!smooth) {
            this.jumped = Math.abs(prev - prev2) > 300.0;
            this.value = prev;
            return prev;
        }
        // Example: value 1000, 16 ms elapsed, observed 1030. predicted=1016 and error=14.
        // k=1-e^-0.04≈0.039, which gives about 0.55. That is within the ±1.28 cap, so the new
        // value is about 1016.55. An error beyond ±300 snaps instead.
        double predicted = prev2 + elapsedMs;
        double error = prev - predicted;
        if (Math.abs(error) > 300.0) {
            this.jumped = true;
            this.value = prev;
            return prev;
        }
        this.jumped = false;
        double gainCap = elapsedMs * 0.08;
        double k = 1.0 - Math.exp(-elapsedMs / 400.0);
        double innovation = EffectRunner.clamp(k * error, -gainCap, gainCap);
        this.value = predicted + innovation;
        return this.value;
    }
}
