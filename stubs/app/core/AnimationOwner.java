package app.core;

// Stand-in for the remembered owner of a pressable glass surface: active while its shimmer shows,
// and what its glass press shader (DispatchLambda3 kind 24) reads: enabled, the press and release progress, the
// press origin (packed floats), the phase, the pressed amount, the edge width, depth, dispersion and tint.
public class AnimationOwner {
    /** The job running its shimmer (null: none); DispatchLambda kind 5 cancels it. */
    public CancelHandle job;
    public boolean active;
    public final FlowState enabledState = StateFactory.mutableStateOf(Boolean.FALSE);
    public final Progress primaryAnimation = new Progress();
    public final Progress secondaryAnimation = new Progress();
    public long origin;
    public final AnimatedFloat phase = new AnimatedFloat(0.0f);
    public float pressedAmount;
    public float edgeWidth;
    public float depth;
    public float dispersion;
    public long tint;

    /**
     * The ripple (KeepLaunchKt.animate) in the form the coroutine frames call it with their continuation
     * (FrameAnimationState, SpringTickCoroutine); typed Object so that Kotlin does not read it as a suspend function.
     */
    @SuppressWarnings("unchecked")
    public Object animate(long origin, float edgeWidth, float depth, float dispersion, float radius, float pressedAmount,
                          float seconds, Object completion) {
        return KeepLaunchKt.animate(this, origin, edgeWidth, depth, dispersion, radius, pressedAmount, seconds,
                (kotlin.coroutines.Continuation<? super kotlin.Unit>) completion);
    }

    /** An animation's current value. */
    public static final class Progress {
        public final AnimatedFloat value = new AnimatedFloat(0.0f);
    }
}
