/*
 * Callback that renders one of two listening-summary cards for the stored target, chosen by a mode
 * byte fixed at construction.
 */
package app.core;

import kotlin.Unit;

public final class ModeDispatcher2 implements EffectFunction {
    public final byte mode;
    public final WrappedData target;

    public ModeDispatcher2(WrappedData wrappedData, int i, byte b) {
        mode = b;
        this.target = wrappedData;
    }

    @Override
    public final Object invoke(Object newValue, Object changed) {
        // The first argument is cast to the Composer used for rendering; the second must be an
        // Integer, and a null there throws before anything renders.
        Composer composer = (Composer) newValue;
        ((Integer) changed).getClass();
        // Mode 0 shows the stats card; every other mode value shows the hours card.
        switch (mode) {
            case 0:
                WrappedCards.showListeningStats(target, composer, VoiceFilter.updateChangedFlags(9));
                // Unit.INSTANCE is returned because a Kotlin-style function type must return a
                // value.
                return Unit.INSTANCE;
            default:
                WrappedCards.showListeningHours(target, composer, VoiceFilter.updateChangedFlags(9));
                return Unit.INSTANCE;
        }
    }
}
