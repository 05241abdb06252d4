/*
 * Captures two callbacks, a modifier and a spacing, and when invoked with a Composer passes them
 * to AssertUtils.draw with the constant 3073 run through VoiceFilter.updateChangedFlags, returning
 * Unit.
 */
package app.core;

import kotlin.Unit;

public final class InvokeAdapter implements EffectFunction {
    public final byte variant;
    public final Callback onStart;
    public final Modifier2 modifier;
    public final float spacing;
    public final Callback onEnd;

    /**
     * The int argument before variant is not stored; variant only picks the switch branch in
     * invoke.
     */
    public InvokeAdapter(Callback onStart, Modifier2 modifier, float spacing, Callback onEnd, int unused, byte variant) {
        this.variant = variant;
        this.onStart = onStart;
        this.modifier = modifier;
        this.spacing = spacing;
        this.onEnd = onEnd;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call with the same flags, so every variant value draws
        // identically.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AssertUtils.draw(this.onStart, this.modifier, this.spacing, this.onEnd, composer, VoiceFilter.updateChangedFlags(3073));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AssertUtils.draw(this.onStart, this.modifier, this.spacing, this.onEnd, composer2, VoiceFilter.updateChangedFlags(3073));
                return Unit.INSTANCE;
        }
    }
}
