package app.core;

// Stand-in for androidx.compose.animation.core.InfiniteTransition and its infiniteRepeatable float values.
// A value is worked out from the clock whenever it is read (a composition reads it when it runs), so the
// screen shows the animation's value of that moment without recomposing on every frame.
public final class InfiniteTransition {
    public final String label;
    public final long startNanos = System.nanoTime();
    /** Whether the transition runs (a value whose ends changed sets it). */
    public final ParcelableState runningState = StateFactory.mutableStateOf(Boolean.FALSE);

    public InfiniteTransition(String label) {
        this.label = label;
    }

    /** infiniteRepeatable(animation, repeatMode, initialStartOffset). */
    public static final class Repeatable implements AnimSpec {
        public final TweenSpec animation;
        public final AnimRepeatMode repeatMode;
        public final long startOffsetMillis;

        public Repeatable(TweenSpec animation, AnimRepeatMode repeatMode, long startOffsetMillis) {
            this.animation = animation;
            this.repeatMode = repeatMode;
            this.startOffsetMillis = startOffsetMillis;
        }
    }

    /** One animated float of the transition; state is its value as a State. */
    public final class Value implements ObservedState {
        public final float initial;
        public final float target;
        public final Repeatable spec;
        public final ObservedState state = this;

        Value(float initial, float target, Repeatable spec) {
            this.initial = initial;
            this.target = target;
            this.spec = spec;
        }

        @Override
        public Object getValue() {
            long elapsed = (System.nanoTime() - startNanos) / 1_000_000L + spec.startOffsetMillis;
            long period = Math.max(1, spec.animation.durationMillis + spec.animation.delayMillis);
            long cycle = elapsed / period;
            long inCycle = elapsed % period;
            float fraction = spec.animation.fractionAt(inCycle);
            if (spec.repeatMode == AnimRepeatMode.Reverse && cycle % 2 == 1) {
                fraction = 1.0F - fraction;
            }
            return initial + (target - initial) * fraction;
        }
    }

    public Value animateFloat(float initial, float target, Repeatable spec) {
        return new Value(initial, target, spec);
    }
}
