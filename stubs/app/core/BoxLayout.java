package app.core;

// Stand-in for androidx.compose.foundation.layout's Box(modifier, contentAlignment, content) under the name the
// player files call: a layout node whose content runs in the box scope (BoxAlign).
public final class BoxLayout {
    private BoxLayout() {
    }

    /** The Box measure policy for alignment (BoxLayouts'), as a LayoutPolicy. */
    public static LayoutPolicy measurePolicy(AlignmentValue alignment, boolean propagateMinConstraints) {
        return BoxLayouts.boxMeasurePolicy((Transform) alignment, propagateMinConstraints);
    }

    /** Box(modifier) with no content. */
    public static void emptyBox(Modifier2 modifier, Object composer, int changed) {
        BoxLayouts.box(modifier, composer, changed);
    }

    public static void box(Modifier2 modifier, Object contentAlignment, ComposableLambdaImpl content, Composer composer,
                           int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        Modifier2 base = Modifier2.orEmpty(modifier);
        c.startLayoutNode(contentAlignment == null ? base : base.then(new Modifier2.Layout("contentAlignment", contentAlignment)));
        content.invoke(BoxAlign.INSTANCE, c, Integer.valueOf(6));
        c.end(true);
    }

    /** rememberBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static BoxPolicy rememberBoxPolicy(Transform alignment, boolean propagateMinConstraints) {
        return Boxes.boxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
