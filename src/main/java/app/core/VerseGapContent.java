package app.core;

/**
 * Kind 5: the layout of a verse's secondary line (LyricsVerseLayout.drawVerseItem): it takes the part of its
 * height that its shown animation (an Animatable's state, 0 to 1) gives, so it opens and folds with the line.
 */
public final class VerseGapContent implements te2 {
    public final AnimationHandle shown;
    public final boolean endAligned;
    public final byte kind;

    public VerseGapContent(AnimationHandle shown, boolean endAligned, byte kind) {
        this.shown = shown;
        this.endAligned = endAligned;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object measurable, Object constraints) {
        return foldedLayout((MeasureScope) scope, (Measurable) measurable, ((Long) constraints).longValue(),
                ((Number) shown.getValue()).floatValue());
    }

    /** Measures the child and reports fraction of its height (clamped to 0..1), the child placed at the top. */
    static LayoutHost foldedLayout(MeasureScope scope, Measurable measurable, long constraints, float fraction) {
        PlacementScope child = measurable.measure(constraints);
        int height = Math.round(child.height * MathUtils.coerceInFloat(fraction, 0.0f, 1.0f));
        kotlin.jvm.functions.Function1<Object, Object> place = placement -> {
            Placeable.placeWithOffset((Placeable) placement, child, 0, 0);
            return k87.a;
        };
        return scope.layout(child.width, height, MapConstants.EMPTY, place);
    }
}
