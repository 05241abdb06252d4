/*
 * Keeps the nine arguments of one drawLyricsList call, so that invoke can hand them back unchanged
 * together with the composer it is given.
 */
package app.core;

import java.util.List;

/** LyricsVerseLayout.drawLyricsList's restart block: composes the list again with the same arguments. */
public final class LyricsListRestartFunction implements re2 {
    private final List lines;
    private final List plain;
    private final Callback currentTime;
    private final boolean overlayActive;
    private final ComposeFunction overlay;
    private final Modifier2 modifier;
    private final ComposeFunction style;
    private final boolean syntheticEndCue;
    /**
     * The changed flags of the first call; invoke derives the flags for each later call from them.
     */
    private final int changed;

    public LyricsListRestartFunction(List lines, List plain, Callback currentTime, boolean overlayActive, ComposeFunction overlay, Modifier2 modifier,
                                     ComposeFunction style, boolean syntheticEndCue, int changed) {
        this.lines = lines;
        this.plain = plain;
        this.currentTime = currentTime;
        this.overlayActive = overlayActive;
        this.overlay = overlay;
        this.modifier = modifier;
        this.style = style;
        this.syntheticEndCue = syntheticEndCue;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The changedArg passed in is not read. The stored flags get their lowest bit set before
        // updateChangedFlags, so a stored 4 is passed on as 5, and a stored 5 stays 5.
        LyricsVerseLayout.drawLyricsList(lines, plain, currentTime, overlayActive, overlay, modifier, style, syntheticEndCue, (Composer) composer,
                VoiceFilter.updateChangedFlags(changed | 1));
        return k87.a;
    }
}
