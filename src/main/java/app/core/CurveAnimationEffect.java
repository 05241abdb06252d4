package app.core;

import kotlin.Unit;

/** CurveSection's effect, keyed on the curve and the editing flag: the shown curve moves to the new response. */
public final class CurveAnimationEffect implements Function22 {
    public final boolean inspection;
    public final boolean editing;
    public final float[] curve;
    public final EqStateHolder holder;

    public CurveAnimationEffect(boolean inspection, boolean editing, float[] curve, EqStateHolder holder, Object completion) {
        this.inspection = inspection;
        this.editing = editing;
        this.curve = curve;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        holder.shown.setValue(curve);
        return Unit.INSTANCE;
    }
}
