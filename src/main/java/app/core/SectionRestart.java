package app.core;

import kotlin.Unit;

/** AudioStatusScreensKt.SettingsSection's restart block: composes the section again with the captured arguments. */
public final class SectionRestart implements EffectFunction {
    public final String title;
    public final String detail;
    public final ComposeFunction content;
    public final int changed;

    public SectionRestart(String title, String detail, ComposeFunction content, int changed) {
        this.title = title;
        this.detail = detail;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        AudioStatusScreensKt.SettingsSection(title, detail, content, (at0) composer, VoiceFilter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
