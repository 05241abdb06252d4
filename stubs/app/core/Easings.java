package app.core;

// Stand-in for androidx.compose.animation.core's spec builders (spring, tween) as the files call them.
public final class Easings {
    /** LinearEasing: the fraction unchanged. */
    public static final kotlin.jvm.functions.Function1<Float, Float> linear = fraction -> fraction;
    /** The easing companion HomeScreenKt reads before building its springs. */
    public static final EasingDefaults defaults = EasingDefaults.INSTANCE;
    /** LinearEasing under the name the now-playing screen reads. */
    public static final kotlin.jvm.functions.Function1<Float, Float> LINEAR = linear;
    /** EaseInOut: CubicBezierEasing(0.42, 0, 0.58, 1). */
    public static final kotlin.jvm.functions.Function1<Float, Float> EASE_IN_OUT = new CubicEasing(0.42f, 0f, 0.58f, 1f);
    /** The shape morph's radius easing: FastOutSlowIn (CubicEasing.STANDARD). */
    public static final CubicEasing curve = CubicEasing.STANDARD;

    /** The spring animate*AsState uses by default: spring() with its defaults. */
    public static final CoroutineContextHolder DEFAULT = spring(1f, 1500f, null, 7);

    /** The standard curve (FastOutSlowIn, CubicBezierEasing(0.4, 0, 0.2, 1)). */
    public static final EasingCurve STANDARD = CubicEasing.STANDARD::invoke;
    /** The standard curve under the name SplashAnimator and SpringSettle read. */
    public static final EasingCurve standard = STANDARD;
    /** The standard curve under the name VerseListComposable reads. */
    public static final TimeBase timeSource = STANDARD;

    private Easings() {
    }

    /** The toggles' tween: 250 ms on the standard curve. */
    public static FloatTween durationSpec() {
        return new FloatTween(250, 0, STANDARD);
    }

    /**
     * A spring given by response (seconds one undamped swing takes), damping fraction (1 = no
     * overshoot) and the distance below which it counts as arrived (null: 0.01).
     */
    public static CoroutineContextHolder spring(float response, float dampingFraction, Float threshold) {
        double omega = 2 * Math.PI / response;
        return new CoroutineContextHolder(dampingFraction, (float) (omega * omega), threshold != null ? threshold : 0.01f);
    }

    /**
     * Compose's spring(dampingRatio, stiffness, visibilityThreshold). Mask bits mark defaulted
     * arguments: 1 dampingRatio (1), 2 stiffness (1500), 4 threshold (0.01).
     */
    public static CoroutineContextHolder spring(float dampingRatio, float stiffness, Float threshold, int mask) {
        return new CoroutineContextHolder(
                (mask & 1) != 0 ? 1f : dampingRatio,
                (mask & 2) != 0 ? 1500f : stiffness,
                (mask & 4) != 0 || threshold == null ? 0.01f : threshold);
    }

    /** The response spring of spring(response, dampingFraction, threshold); a threshold that is not a Float gives 0.01. */
    public static CoroutineContextHolder spec(float response, float dampingFraction, Object threshold) {
        return spring(response, dampingFraction, threshold instanceof Float ? (Float) threshold : null);
    }

    /** Up next's row placement spring (ItemListContent): damping ratio, stiffness and the IntOffset threshold. */
    public static CoroutineContextHolder cubicBezier(float dampingRatio, float stiffness, CubicParams threshold) {
        return new CoroutineContextHolder(dampingRatio, stiffness, (float) (int) threshold.packed);
    }

    /**
     * Compose's tween(durationMillis, delayMillis, easing). Mask bits mark defaulted arguments: 1
     * duration (300), 2 delay (0), 4 easing (fast out, slow in).
     */
    @SuppressWarnings("unchecked")
    public static FloatTween tween(int durationMillis, int delayMillis, Object easing, int mask) {
        kotlin.jvm.functions.Function1<Float, Float> curve = (mask & 4) != 0 || easing == null
                ? CubicEasing.STANDARD : (kotlin.jvm.functions.Function1<Float, Float>) easing;
        return new FloatTween((mask & 1) != 0 ? 300 : durationMillis, (mask & 2) != 0 ? 0 : delayMillis, curve);
    }
}
