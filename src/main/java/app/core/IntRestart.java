package app.core;

import kotlin.Unit;

/** Restart blocks of composables that take only their change mask; kind 29 is AudioStatusScreensKt.SectionDivider. */
public final class IntRestart implements EffectFunction {
    public final int changed;
    public final byte kind;

    public IntRestart(int changed, byte kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        AudioStatusScreensKt.SectionDivider(VoiceFilter.updateChangedFlags(this.changed | 1), (at0) composer);
        return Unit.INSTANCE;
    }
}
