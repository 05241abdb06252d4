package app.core;

// Stand-in for Compose's Box measure policy (maybeCachedBoxMeasurePolicy) under the name UiBlock calls.
public final class BoxHelper {
    private BoxHelper() {
    }

    /** The box's measure policy under the name LyricsVerseLayout calls. */
    public static BoxMeasurePolicy boxMeasurePolicy(Alignment2 alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }

    /** Box(modifier) with no content: one leaf node carrying the modifier. */
    public static void box(Modifier2 modifier, Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startLayoutNode(Modifier2.orEmpty(modifier));
        c.end(true);
    }

    public static BoxMeasurePolicy measurePolicy(Alignment2 alignment, boolean propagateMinConstraints) {
        return BoxLayouts.boxMeasurePolicy((Transform) alignment, propagateMinConstraints);
    }
}
