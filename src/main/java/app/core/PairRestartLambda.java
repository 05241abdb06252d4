package app.core;

import kotlin.Unit;

/**
 * Restart blocks of ReelCounterUi's two-argument pieces: kind 6 reruns labelText (text, onClick), kind 7
 * reelItemButton (the two callbacks), with the same arguments and the caller's bits, forced.
 */
public final class PairRestartLambda implements EffectFunction {
    public final Object first;
    public final ClickAction second;
    public final int changed;
    public final byte kind;

    public PairRestartLambda(Object first, ClickAction second, int changed, byte kind) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int flags = VoiceFilter.updateChangedFlags(this.changed | 1);
        if (kind == 6) {
            ReelCounterUi.labelText((String) first, second, (AppComposer) composer, flags);
        } else {
            ReelCounterUi.reelItemButton((ClickAction) first, second, (AppComposer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
