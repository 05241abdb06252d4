/*
 * Keeps one showLyricLines call's arguments and replays them with the composer invoke is given, so
 * the lyric lines are composed again with the same inputs.
 */
package app.core;

import java.util.List;

/** LyricsRenderer.showLyricLines' restart block: composes the lines again with the same arguments. */
public final class VerseLambda implements re2 {
    private final List lines;
    private final boolean romanize;
    /**
     * A boxed Boolean that may be null, handed on to showLyricLines exactly as it was stored.
     */
    private final Boolean startRomanized;
    private final FloatState position;
    private final boolean playing;
    private final Modifier2 modifier;
    /**
     * Passed on with its lowest bit set, through Ulong.updateChangedFlags, not as stored.
     */
    private final int changed;

    public VerseLambda(List lines, boolean romanize, Boolean startRomanized, FloatState position, boolean playing, Modifier2 modifier,
                       int changed) {
        this.lines = lines;
        this.romanize = romanize;
        this.startRomanized = startRomanized;
        this.position = position;
        this.playing = playing;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        LyricsRenderer.showLyricLines(lines, romanize, startRomanized, position, playing, modifier, (Composer) composer,
                Ulong.updateChangedFlags(changed | 1));
        return k87.a;
    }
}
