package app.core;

// Stand-in for androidx.compose.foundation.layout's Box helpers under the name some files call.
public final class Boxes {
    private Boxes() {
    }

    public static BoxPolicy boxMeasurePolicy(Transform alignment, boolean propagateMinConstraints) {
        return BoxLayouts.boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static void box(Modifier2 modifier, Object composer, int changed) {
        BoxLayouts.box(modifier, composer, changed);
    }

    /** boxMeasurePolicy under the name the playlist page calls. */
    public static BoxPolicy policy(Transform alignment, boolean propagateMinConstraints) {
        return boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** Box(modifier) with no content, under the name the playlist page calls. */
    public static void render(Modifier2 modifier, Object composer, int changed) {
        box(modifier, composer, changed);
    }
}
