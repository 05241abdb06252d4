/*
 * Keeps every argument of one LyricsVerseLayout.drawVerse call so that call can be run again
 * later; invoke passes them back unchanged, adding only the composer it is handed.
 */
package app.core;

/** LyricsVerseLayout.drawVerse's restart block: composes the verse again with the same arguments. */
public final class VerseRestartFunction implements re2 {
    private final SubtitleCue cue;
    private final Clock2 currentTime;
    private final TextStyle3 style;
    private final Callback seekToTime;
    private final Modifier2 modifier;
    private final float progressFraction;
    private final float scaleOverride;
    private final boolean forceFull;
    private final boolean forceActiveStyle;
    private final boolean rtl;
    /**
     * The caller's changed-flags bitmask, stored as given and only adjusted when invoke reruns the
     * call.
     */
    private final int changed;

    public VerseRestartFunction(SubtitleCue cue, Clock2 currentTime, TextStyle3 style, Callback seekToTime, Modifier2 modifier, float progressFraction,
                                float scaleOverride, boolean forceFull, boolean forceActiveStyle, boolean rtl, int changed) {
        this.cue = cue;
        this.currentTime = currentTime;
        this.style = style;
        this.seekToTime = seekToTime;
        this.modifier = modifier;
        this.progressFraction = progressFraction;
        this.scaleOverride = scaleOverride;
        this.forceFull = forceFull;
        this.forceActiveStyle = forceActiveStyle;
        this.rtl = rtl;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The lowest bit is set on changed before updateChangedFlags, so the rerun is marked as
        // forced, and changedArg is ignored.
        LyricsVerseLayout.drawVerse(cue, currentTime, style, seekToTime, modifier, progressFraction, scaleOverride, forceFull, forceActiveStyle, rtl,
                (Composer) composer, VoiceFilter.updateChangedFlags(changed | 1));
        return k87.a;
    }
}
