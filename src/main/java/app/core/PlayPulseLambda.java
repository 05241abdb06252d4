package app.core;

import kotlin.jvm.functions.Function1;

/** Kind 2: the play button's layer, scaled by the pulse state (1.06 while playing, 1 when paused). */
public final class PlayPulseLambda implements Function1<Object, Object> {
    public final FloatState scale;
    public final byte kind;

    public PlayPulseLambda(FloatState scale, byte kind) {
        this.scale = scale;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        float value = ((Number) scale.getValue()).floatValue();
        ((Animatable3) layer).setScaleX(value);
        ((Animatable3) layer).setScaleY(value);
        return UnitValue.INSTANCE;
    }
}
