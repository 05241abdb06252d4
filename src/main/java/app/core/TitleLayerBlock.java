package app.core;

import kotlin.Unit;

/**
 * The item card's title layer (ItemCard, kind 0): faded by its alpha provider and scaled back by the card's
 * scale from its top start corner, so the text keeps its size while the card grows.
 */
public final class TitleLayerBlock implements de2 {
    public final ClickAction scale;
    public final ClickAction alpha;
    public final byte kind;

    public TitleLayerBlock(ClickAction scale, ClickAction alpha, byte kind) {
        this.scale = scale;
        this.alpha = alpha;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        Animatable3 layer = (Animatable3) value;
        float scale = ((Number) this.scale.invoke()).floatValue();
        layer.setAlpha(((Number) this.alpha.invoke()).floatValue());
        layer.setTransformOrigin(0L);
        layer.setScale(scale > 0.0F ? 1.0F / scale : 1.0F);
        return Unit.INSTANCE;
    }
}
