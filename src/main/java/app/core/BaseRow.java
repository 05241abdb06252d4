package app.core;

/**
 * Kind 15: the layer of a lyrics gap's marker (LyricsVerseLayout.drawVerseGap): its alpha is the line's alpha
 * (from the verse list) times how far the gap is shown.
 */
public final class BaseRow implements ComposeFunction {
    public final Callback alpha;
    public final FloatState visibility;
    public final byte kind;

    public BaseRow(Callback alpha, FloatState visibility, byte kind) {
        this.alpha = alpha;
        this.visibility = visibility;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        float shown = ((Number) visibility.getValue()).floatValue();
        ((Animatable3) layer).setAlpha(((Number) alpha.invoke()).floatValue() * MathUtils.coerceInFloat(shown, 0.0f, 1.0f));
        return k87.a;
    }
}
