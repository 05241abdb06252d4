package app.core;

// Stand-in for one animation of Compose's InfiniteTransition (DispatchLambda2 kind 7): its animation from an
// initial to a target float over a duration (ms), the value state it writes, whether it must take the next frame's
// play time as its start (needsRestart), that start (startOffset), whether it is finished, and its status.
public final class TransitionAnimation {
    public final Animation animation;
    public final ParcelableState valueState;
    public final Status status = new Status();
    public boolean needsRestart = true;
    public long startOffset;
    public boolean finished;

    public TransitionAnimation(float initialValue, float targetValue, long durationMillis) {
        this.animation = new Animation(initialValue, targetValue, durationMillis);
        this.valueState = StateFactory.mutableStateOf(initialValue);
    }

    /** A float going linearly from initialValue to targetValue over durationMillis. */
    public static final class Animation {
        public final Float initialValue;
        public final float targetValue;
        public final long durationMillis;

        public Animation(float initialValue, float targetValue, long durationMillis) {
            this.initialValue = initialValue;
            this.targetValue = targetValue;
            this.durationMillis = Math.max(1L, durationMillis);
        }

        public Object valueAt(long playTime) {
            float fraction = MathUtils.coerceInFloat(playTime / (float) durationMillis, 0.0F, 1.0F);
            return initialValue + (targetValue - initialValue) * fraction;
        }

        public boolean isFinishedAt(long playTime) {
            return playTime >= durationMillis;
        }
    }

    /** Whether the animation is being set up (active) rather than played. */
    public static final class Status {
        public final ParcelableState active = StateFactory.mutableStateOf(Boolean.FALSE);
    }
}
