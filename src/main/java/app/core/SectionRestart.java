package app.core;

import kotlin.Unit;

/**
 * Restart blocks of sections: AudioStatusScreensKt.SettingsSection's (kind 0), HomeScreenKt.SourcesSection's (kinds
 * 13 to 15, title the query) and HomeScreenKt.SectionHeader's (kind 16); each composes the section again.
 */
public final class SectionRestart implements EffectFunction {
    public final String title;
    public final String detail;
    public final ComposeFunction content;
    public final int changed;
    public final byte kind;

    public SectionRestart(String title, String detail, ComposeFunction content, int changed) {
        this.title = title;
        this.detail = detail;
        this.content = content;
        this.changed = changed;
        this.kind = 0;
    }

    public SectionRestart(String title, int changed, byte kind) {
        this.title = title;
        this.detail = null;
        this.content = null;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        if (kind == 16) {
            HomeScreenKt.SectionHeader(VoiceFilter.updateChangedFlags(this.changed | 1), (ComposeContext) composer, title);
            return Unit.INSTANCE;
        } else if (kind != 0) {
            HomeScreenKt.SourcesSection(VoiceFilter.updateChangedFlags(this.changed | 1), (ComposeContext) composer, title);
            return Unit.INSTANCE;
        }
        AudioStatusScreensKt.SettingsSection(title, detail, content, (at0) composer, VoiceFilter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
