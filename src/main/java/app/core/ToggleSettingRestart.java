package app.core;

import kotlin.Unit;

/**
 * AudioStatusScreensKt.ToggleSetting's restart block (ModeInvoker's mode 0, moved here while ModeInvoker, whose
 * mode 2 composes the left-out BarChart, stays out).
 */
public final class ToggleSettingRestart implements EffectFunction {
    public final String title;
    public final String detail;
    public final boolean checked;
    public final Callback onChange;
    public final int changed;

    public ToggleSettingRestart(String title, String detail, boolean checked, Callback onChange, int changed) {
        this.title = title;
        this.detail = detail;
        this.checked = checked;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        AudioStatusScreensKt.ToggleSetting(title, detail, checked, onChange, (at0) composer, VoiceFilter.updateChangedFlags(55));
        return Unit.INSTANCE;
    }
}
