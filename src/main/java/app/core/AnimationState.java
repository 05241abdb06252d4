/*
 * Tracks one animated value and its motion. The value lives in an observable state created by
 * StateFactory. The velocity is kept as a ValueVector that spec converts both ways: onPrimary
 * builds a vector from a value, and onSecondary turns the vector back into a value for
 * getVelocity. The timing fields and isRunning are public and are set directly by callers.
 */
package app.core;

public final class AnimationState implements ObservedState {
    public final ParcelableState valueState;
    public ValueVector velocity;
    public final ClickHandlers spec;
    public boolean isRunning;
    public long lastFrameTimeNanos;
    public long finishedTimeNanos;

    public AnimationState(ClickHandlers spec, Object initialValue, ValueVector initialVelocity,
                          long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
        this.spec = spec;
        this.valueState = StateFactory.mutableStateOf(initialValue);
        ValueVector startVelocity;
        // A supplied velocity goes through VectorUtils.copyVector; without one, spec.onPrimary
        // builds a vector from the initial value and reset() is called on it before it is stored.
        if (initialVelocity != null) {
            startVelocity = VectorUtils.copyVector(initialVelocity);
        } else {
            startVelocity = (ValueVector) spec.onPrimary.invoke(initialValue);
            startVelocity.reset();
        }
        this.velocity = startVelocity;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }

    // Bit 4 of the mask drops the given initial velocity.
    public AnimationState(ClickHandlers spec, Object initialValue, ValueVector initialVelocity, int mask) {
        // Both timestamps start at Long.MIN_VALUE and isRunning at false; for example mask 4 or 5
        // passes null, so the velocity comes from spec, while mask 3 keeps the given one.
        this(spec, initialValue, (mask & 4) != 0 ? null : initialVelocity,
            Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    public final Object getVelocity() {
        return spec.onSecondary.invoke(velocity);
    }

    @Override
    public final Object getValue() {
        return valueState.getValue();
    }

    public final String toString() {
        Object animRef = valueState.getValue();
        Object velocityVal = getVelocity();

        String prefix = "AnimationState(value=" + animRef + ", velocity=" + velocityVal + ", isRunning=";
        boolean currentIsRunning = isRunning;
        return prefix + currentIsRunning + ", lastFrameTimeNanos=" + lastFrameTimeNanos +
               ", finishedTimeNanos=" + finishedTimeNanos + ")";
    }
}
