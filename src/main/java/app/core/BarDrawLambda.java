package app.core;

import kotlin.Unit;

/**
 * A summary chart's bar: the draw block fills the bar's whole area faintly as its track, then the
 * part value / maxValue of its width from the start.
 */
public final class BarDrawLambda implements ValueAction {
    public final float value;
    public final float maxValue;

    public BarDrawLambda(float value, float maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }

    @Override
    public Object invoke(Object scope) {
        DrawScope draw = (DrawScope) scope;
        long size = draw.getSize();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        float filled = width * Math.max(0.0F, Math.min(1.0F, value / maxValue));
        draw.drawRect(Color2.PRIMARY_TEXT, 0L, size, 0.12F);
        draw.drawRect(Color2.PRIMARY_TEXT, 0L, EffectHelper.pack(filled, height), 1.0F);
        return Unit.INSTANCE;
    }
}
