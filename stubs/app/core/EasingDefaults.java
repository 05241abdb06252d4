package app.core;

// Stand-in for the companion of Compose's easing curves (CubicBezierEasing's) under the name HomeScreenKt reads
// before it builds its springs: holds nothing of its own (the curves are Easings').
public final class EasingDefaults {
    public static final EasingDefaults INSTANCE = new EasingDefaults();

    private EasingDefaults() {
    }
}
