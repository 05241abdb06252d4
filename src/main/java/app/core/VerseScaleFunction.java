package app.core;

/**
 * A verse item's layer (LyricsVerseLayout.drawVerseItem): scaled by its animated scale from its start edge (the end
 * edge for an end-aligned cue), at the line's alpha, and drawn offset by the part of the list's scroll spring that
 * has not reached this line yet (the staggered follow), unless the item holds still until its active animation ends.
 */
public final class VerseScaleFunction implements ComposeFunction {
    public final boolean endAligned;
    public final Callback alpha;
    public final boolean holdStill;
    public final ScrollAnimator animator;
    public final int index;
    public final FloatState scale;

    public VerseScaleFunction(boolean endAligned, Callback alpha, boolean holdStill, ScrollAnimator animator, int index, FloatState scale) {
        this.endAligned = endAligned;
        this.alpha = alpha;
        this.holdStill = holdStill;
        this.animator = animator;
        this.index = index;
        this.scale = scale;
    }

    @Override
    public Object invoke(Object scope) {
        Animatable3 layer = (Animatable3) scope;
        float value = ((Number) scale.getValue()).floatValue();
        layer.setScale(value);
        layer.setTransformOrigin(ProtoLyricsUtil.packFloatPair(endAligned ? 1.0F : 0.0F, 0.5F));
        layer.setAlpha(((Number) alpha.invoke()).floatValue());
        layer.setTranslationY(holdStill ? 0.0F : animator.offsetFor(index));
        return k87.a;
    }
}
