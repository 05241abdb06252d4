package app.core;

// Stand-in for Compose's Box measure policy (maybeCachedBoxMeasurePolicy) under the name UiBlock calls.
public final class BoxHelper {
    private BoxHelper() {
    }

    public static BoxMeasurePolicy measurePolicy(Alignment2 alignment, boolean propagateMinConstraints) {
        return BoxLayouts.boxMeasurePolicy((Transform) alignment, propagateMinConstraints);
    }
}
