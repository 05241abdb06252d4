package app.core;

// Stand-in for Compose's Box measure policy helper under its raw name: a is Box(modifier), c is maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) (Boxes.boxMeasurePolicy).
public final class b80 {
    private b80() {
    }

    /** Box(modifier) with no content. */
    public static void a(Modifier2 modifier, Object composer, int changed) {
        BoxHelper.box(modifier, composer, changed);
    }

    public static mx3 c(Transform alignment, boolean propagateMinConstraints) {
        return Boxes.boxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
