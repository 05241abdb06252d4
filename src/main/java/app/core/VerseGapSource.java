package app.core;

/**
 * LyricsVerseLayout.drawVerseGap's derived value: how far the clock has come through a gap cue, from the cue's
 * start (0) to the time the gap ends (1), clamped.
 */
public final class VerseGapSource implements Callback {
    public final Clock2 clock;
    public final SubtitleCue cue;
    public final long end;

    public VerseGapSource(Clock2 clock, SubtitleCue cue, long end) {
        this.clock = clock;
        this.cue = cue;
        this.end = end;
    }

    @Override
    public Object invoke() {
        return CueTimeDerived.fraction(clock.now(), cue.startTime, end);
    }
}
