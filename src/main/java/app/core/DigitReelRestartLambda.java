/*
 * Holds every argument of one ReelCounterUi.digitReel call, so invoke can rerun it with the same
 * values and the composer it is given.
 */
package app.core;

import kotlin.Unit;

/** Restart block of ReelCounterUi.digitReel: reruns the reel with the same arguments and the caller's bits, forced. */
public final class DigitReelRestartLambda implements EffectFunction {
    public final int digit;
    public final boolean animate;
    public final int position;
    public final TextStyle3 style;
    public final float digitWidth;
    public final float verticalPad;
    public final long color;
    public final int changed;

    public DigitReelRestartLambda(int digit, boolean animate, int position, TextStyle3 style, float digitWidth, float verticalPad,
            long color, int changed) {
        this.digit = digit;
        this.animate = animate;
        this.position = position;
        this.style = style;
        this.digitWidth = digitWidth;
        this.verticalPad = verticalPad;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The stored flags, not invoke's own changed argument, are used: this.changed has its low
        // bit set and is then passed through VoiceFilter.updateChangedFlags before digitReel
        // receives it.
        ReelCounterUi.digitReel(digit, animate, position, style, digitWidth, verticalPad, color, (AppComposer) composer,
                VoiceFilter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
