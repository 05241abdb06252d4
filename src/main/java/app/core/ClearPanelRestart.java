package app.core;

import kotlin.Unit;

/** AudioStatusScreensKt.ClearPanel's restart block: composes the clear row again with the captured arguments. */
public final class ClearPanelRestart implements EffectFunction {
    public final String title;
    public final String detail;
    public final Callback onClear;
    public final int changed;

    public ClearPanelRestart(String title, String detail, Callback onClear, int changed) {
        this.title = title;
        this.detail = detail;
        this.onClear = onClear;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        AudioStatusScreensKt.ClearPanel(title, detail, onClear, (at0) composer, VoiceFilter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
