/*
 * When its restart block runs, re-invokes one of two AudioStatusScreensKt row composables, chosen
 * by kind, with the stored title, detail and modifier.
 */
package app.core;

import kotlin.Unit;

/**
 * Restart blocks of AudioStatusScreensKt's two-text rows, by kind: 1 TitledValueRow (title and detail on one
 * line), 2 SubtitleText (title over subtitle).
 */
public final class TextPairRestart implements EffectFunction {
    public final String title;
    public final String detail;
    public final Modifier2 modifier;
    public final int changed;
    public final byte kind;

    public TextPairRestart(String title, String detail, Modifier2 modifier, int changed, byte kind) {
        this.title = title;
        this.detail = detail;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // ORs 1 into the stored changed flags before VoiceFilter.updateChangedFlags converts them;
        // the changed argument passed to invoke is ignored.
        int flags = VoiceFilter.updateChangedFlags(this.changed | 1);
        // Any kind other than 1, not only 2, takes the SubtitleText branch.
        if (kind == 1) {
            AudioStatusScreensKt.TitledValueRow(title, detail, modifier, (at0) composer, flags);
        } else {
            AudioStatusScreensKt.SubtitleText(title, detail, modifier, (at0) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
