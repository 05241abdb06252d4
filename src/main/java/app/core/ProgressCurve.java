/*
 * A time-based curve that eases from a start value to an end value after a delay. The type
 * argument sets the length in whole seconds, and the second constructor argument sets the delay in
 * seconds; both are stored in microseconds. value ignores the start velocity, and velocity
 * estimates the slope by differencing two samples.
 */
package app.core;

public final class ProgressCurve implements CurveFunction {
    public final int type;
    public final Easing easing;
    public final long durationUs;
    public final long delayUs;

    public ProgressCurve(int type, int durationSeconds, Easing easing) {
        this.type = type;
        this.easing = easing;
        // Example: type 2 and durationSeconds 1 give durationUs 2,000,000 and delayUs 1,000,000,
        // so getTotalDuration returns 3,000,000.
        this.durationUs = ((long) type) * 1000000L;
        this.delayUs = ((long) durationSeconds) * 1000000L;
    }

    @Override
    public final float velocity(long timeUs, float startValue, float endValue, float startVelocity) {
        long delayed = timeUs - this.delayUs;
        if (delayed < 0L) delayed = 0L;
        long duration = this.durationUs;
        if (delayed > duration) delayed = duration;
        // Before the delay has passed, the clamped time is zero, so the start velocity is returned
        // unchanged.
        if (delayed == 0L) return startVelocity;
        // value is called with the clamped time and with that time minus 1,000,000, and the
        // difference between the two results is multiplied by 1000.
        float prev = value(delayed - 1000000L, startValue, endValue, startVelocity);
        float next = value(delayed, startValue, endValue, startVelocity);
        return (next - prev) * 1000.0f;
    }

    @Override
    public final long getTotalDuration(float startValue, float endValue, float startVelocity) {
        return this.delayUs + this.durationUs;
    }

    @Override
    public final float value(long timeUs, float startValue, float endValue, float startVelocity) {
        long delayed = timeUs - this.delayUs;
        if (delayed < 0L) delayed = 0L;
        long duration = this.durationUs;
        if (delayed > duration) delayed = duration;

        float fraction;
        // A zero length jumps straight to the end fraction. This also avoids dividing by a zero
        // duration.
        if (this.type == 0) {
            fraction = 1.0f;
        } else {
            fraction = (float) delayed / duration;
        }
        float easedFraction = this.easing.ease(fraction);
        // A linear blend on the eased fraction. For example, an eased fraction of 0.25 between 0
        // and 100 gives 25.
        return (endValue * easedFraction) + ((1.0f - easedFraction) * startValue);
    }
}
