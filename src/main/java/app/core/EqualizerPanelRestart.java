package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * EqualizerPanel's restart block: composes the page again. (EqualizerKt names it ScreenLambda kind 8, but the
 * ScreenLambda class holds other pages and has no such kind.)
 */
public final class EqualizerPanelRestart implements Function2 {
    public final int changed;

    public EqualizerPanelRestart(int changed) {
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        EqualizerKt.EqualizerPanel(VoiceFilter.updateChangedFlags(changed | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
