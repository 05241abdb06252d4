package app.core;

// Stand-in for Compose's Box measure policy helper under its raw name: c is maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) (Boxes.boxMeasurePolicy).
public final class b80 {
    private b80() {
    }

    public static mx3 c(Transform alignment, boolean propagateMinConstraints) {
        return Boxes.boxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
