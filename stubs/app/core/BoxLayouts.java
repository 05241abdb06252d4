package app.core;

// Stand-in for androidx.compose.foundation.layout's Box helpers under the names the files call them by.
public final class BoxLayouts {
    private BoxLayouts() {
    }

    /** The Box measure policy for alignment (remembered by Compose; a fresh value here compares equal by fields). */
    public static BoxMeasurePolicy boxMeasurePolicy(Transform alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static LayoutPolicy measurePolicy(Transform alignment, boolean propagateMinConstraints) {
        return boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** Box(modifier) with no content: a node that takes the room its modifier gives it. */
    public static void box(Modifier2 modifier, Object composer, int changed) {
        MathUtils.spacer(composer, modifier);
    }
}
