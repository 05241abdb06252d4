/*
 * Keeps every argument of one LyricsVerseLayout.drawVerseText call, including both changed-flags
 * words, so the text can be composed again; invoke hands them back with the composer it receives.
 */
package app.core;

/** LyricsVerseLayout.drawVerseText's restart block: composes the text again with the same arguments. */
public final class VerseTextState implements re2 {
    private final SubtitleCue cue;
    private final Clock2 currentTime;
    private final TextStyle3 style;
    private final boolean activeContext;
    private final boolean lineFocused;
    private final boolean recentSpikeActive;
    private final float progressFraction;
    private final float scaleOverride;
    private final boolean forceFull;
    private final boolean rtl;
    private final Modifier2 modifier;
    private final int changed;
    /**
     * The second flags word. It is stored like changed but, unlike changed, never gets its low bit
     * set.
     */
    private final int changed1;

    public VerseTextState(SubtitleCue cue, Clock2 currentTime, TextStyle3 style, boolean activeContext, boolean lineFocused, boolean recentSpikeActive,
                          float progressFraction, float scaleOverride, boolean forceFull, boolean rtl, Modifier2 modifier, int changed, int changed1) {
        this.cue = cue;
        this.currentTime = currentTime;
        this.style = style;
        this.activeContext = activeContext;
        this.lineFocused = lineFocused;
        this.recentSpikeActive = recentSpikeActive;
        this.progressFraction = progressFraction;
        this.scaleOverride = scaleOverride;
        this.forceFull = forceFull;
        this.rtl = rtl;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // Only changed is ORed with 1. changed1 goes through updateChangedFlags as it is, so the
        // forced mark sits in the first word alone, and changedArg is not read.
        LyricsVerseLayout.drawVerseText(cue, currentTime, style, activeContext, lineFocused, recentSpikeActive, progressFraction, scaleOverride, forceFull,
                rtl, modifier, (Composer) composer, VoiceFilter.updateChangedFlags(changed | 1), VoiceFilter.updateChangedFlags(changed1));
        return k87.a;
    }
}
