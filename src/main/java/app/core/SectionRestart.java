package app.core;

import kotlin.Unit;

/**
 * Restart blocks of sections: HomeScreenKt.SourcesSection's (kinds 13 to 15, title the query) and
 * HomeScreenKt.SectionHeader's (kind 16); each composes the section again.
 */
public final class SectionRestart implements EffectFunction {
    public final String title;
    public final int changed;
    public final byte kind;

    public SectionRestart(String title, int changed, byte kind) {
        this.title = title;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        if (kind == 16) {
            HomeScreenKt.SectionHeader(VoiceFilter.updateChangedFlags(this.changed | 1), (ComposeContext) composer, title);
            return Unit.INSTANCE;
        }
        HomeScreenKt.SourcesSection(VoiceFilter.updateChangedFlags(this.changed | 1), (ComposeContext) composer, title);
        return Unit.INSTANCE;
    }
}
