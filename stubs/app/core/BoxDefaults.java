package app.core;

// Stand-in for Compose's maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) under the name the player files call.
public final class BoxDefaults {
    private BoxDefaults() {
    }

    public static MeasurePolicy boxMeasurePolicy(Transform alignment, boolean propagateMinConstraints) {
        return BoxLayouts.measurePolicy(alignment, propagateMinConstraints);
    }
}
