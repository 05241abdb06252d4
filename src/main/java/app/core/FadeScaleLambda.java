package app.core;

/**
 * Kind 9: the back button's layer follows its 0-to-1 visibility; it fades with it and grows from
 * 60% to full size, as the other header buttons do.
 */
public final class FadeScaleLambda implements ScopeBlock {
    public final ObservedState visibility;
    public final byte kind;

    public FadeScaleLambda(ObservedState visibility, byte kind) {
        this.visibility = visibility;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first) {
        if (this.kind != 9) {
            throw new IllegalStateException("no layer block of kind " + this.kind);
        }
        Animatable3 layer = (Animatable3) first;
        float value = ((Number) this.visibility.getValue()).floatValue();
        float scale = 0.6F + 0.4F * value;
        layer.setScaleX(scale);
        layer.setScaleY(scale);
        layer.setAlpha(MathUtils.clamp(value, 0.0F, 1.0F));
        return UnitValue.INSTANCE;
    }
}
