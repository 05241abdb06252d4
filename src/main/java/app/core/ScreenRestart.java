package app.core;

import kotlin.Unit;

/** Restart blocks of whole screens that take only their change mask; kind 0 is AudioStatusScreensKt.SourceDetailsScreen (Settings). */
public final class ScreenRestart implements EffectFunction {
    public final int changed;
    public final byte kind;

    public ScreenRestart(int changed, byte kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        AudioStatusScreensKt.SourceDetailsScreen(VoiceFilter.updateChangedFlags(this.changed | 1), (at0) composer);
        return Unit.INSTANCE;
    }
}
