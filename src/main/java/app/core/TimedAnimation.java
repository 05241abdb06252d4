/*
 * Tracks progress in [0, 1] over duration milliseconds and smooths jumps with a spring. start
 * records the new progress and its millisecond offset; when the jump exceeds 0.0001 it resets the
 * spring at the old position, aims it at the new one and marks settling. valueAt derives progress
 * from that offset plus the wall time that passed while running.
 */
package app.core;

// Timed progress animation with optional spring transition
public final class TimedAnimation {

    private static final TimedAnimationCompanion Companion = new TimedAnimationCompanion();

    public final AnimatedFloat positionState = new AnimatedFloat(0.0f);
    public final AnimatedFloat velocityState = new AnimatedFloat(0.0f);
    public long startPosition;
    public long startNanos;
    public long duration;
    public boolean isRunning;
    public boolean isSettling;
    public long settleStartTime;
    public final SpringAnimator spring = new SpringAnimator(0.0f, new SpringConfig(0.55f, 1.0f), 0.0011111111f);
    public long startTime;
    public boolean isPaused;
    public float progress = -1.0f;

    public final void start(float fromPosition, float toPosition) {
        this.isSettling = false;
        this.velocityState.setValue(fromPosition);
        this.progress = toPosition;
        long now = System.nanoTime();
        this.startTime = now;
        // For example, a duration of 200000 and toPosition 0.25 give a startPosition of 50000.
        this.startPosition = (long) (((float) this.duration) * toPosition);
        this.startNanos = now;
        this.positionState.setValue(toPosition);
        if (Math.abs(fromPosition - toPosition) > 0.0001f) {
            this.spring.reset(fromPosition);
            this.spring.setTarget(toPosition);
            this.isSettling = true;
            this.settleStartTime = 0L;
        }
    }

    public final float valueAt(long nowNanos) {
        // A zero or negative duration returns 0 instead of dividing by it.
        if (this.duration <= 0) {
            return 0.0f;
        }
        long start = this.startPosition;
        long elapsedMs = 0;
        if (this.isRunning) {
            // A negative elapsed time counts as zero. At 1.5 s after start, with startPosition
            // 50000 and duration 200000, progress is 51500 / 200000 = 0.2575.
            long elapsed = (nowNanos - this.startNanos) / 1000000;
            if (elapsed >= 0) {
                elapsedMs = elapsed;
            }
        }
        return EffectRunner.clamp(((float) (start + elapsedMs)) / ((float) this.duration), 0.0f, 1.0f);
    }
}
