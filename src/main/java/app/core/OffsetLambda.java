package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * ReelCounterUi.digitReel's layer (kind 5): moves the column of digits up by the animated value times one cell
 * (px), so the digit the value reaches sits in the reel's window.
 */
public final class OffsetLambda implements Function1 {
    public final float cellPx;
    public final ObservedState value;
    public final byte kind;

    public OffsetLambda(float cellPx, ObservedState value, byte kind) {
        this.cellPx = cellPx;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        ((Animatable3) layer).translationY = -((Number) value.getValue()).floatValue() * cellPx;
        return Unit.INSTANCE;
    }
}
