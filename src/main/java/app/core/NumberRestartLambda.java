package app.core;

import kotlin.Unit;

/** Restart block of ReelCounterUi.reelNumber: reruns it with the same value, flag and colour, and the caller's bits, forced. */
public final class NumberRestartLambda implements EffectFunction {
    public final int value;
    public final int changed;
    public final long color;
    public final boolean animate;

    public NumberRestartLambda(int value, int changed, long color, boolean animate) {
        this.value = value;
        this.changed = changed;
        this.color = color;
        this.animate = animate;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ReelCounterUi.reelNumber(value, animate, color, (AppComposer) composer, VoiceFilter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
