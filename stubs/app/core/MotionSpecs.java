package app.core;

// Stand-in for the motion specs the playlist page's class declares (three values each: two floats and an
// optional third): kept as given; no file reads them.
public final class MotionSpecs {
    public static final MotionDefaults DEFAULTS = new MotionDefaults();
    /** The spring a swiped card settles back with (AutomixLambda kind 8). */
    public static final CoroutineContextHolder settle = new CoroutineContextHolder(1f, 400f, 0.01f);

    private MotionSpecs() {
    }

    /** Compose's spring(dampingRatio, stiffness, visibilityThreshold); no threshold gives 0.01 (TrackLoader's fade-out). */
    public static CoroutineContextHolder spring(float dampingRatio, float stiffness, Float visibilityThreshold) {
        return new CoroutineContextHolder(dampingRatio, stiffness, visibilityThreshold == null ? 0.01f : visibilityThreshold);
    }

    public static MotionSpec create(float first, float second, Float third) {
        return new MotionSpec(first, second, third);
    }
}

final class MotionDefaults {
}
