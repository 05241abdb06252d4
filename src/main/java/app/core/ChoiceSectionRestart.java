package app.core;

import java.util.List;

import kotlin.Unit;

/** AudioStatusScreensKt.ChoiceSection's restart block: composes the choice row again with the captured arguments. */
public final class ChoiceSectionRestart implements EffectFunction {
    public final String title;
    public final String detail;
    public final List options;
    public final int selected;
    public final ValueCallback onSelect;
    public final int changed;

    public ChoiceSectionRestart(String title, String detail, List options, int selected, ValueCallback onSelect, int changed) {
        this.title = title;
        this.detail = detail;
        this.options = options;
        this.selected = selected;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        AudioStatusScreensKt.ChoiceSection(title, detail, options, selected, onSelect, (at0) composer, VoiceFilter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
