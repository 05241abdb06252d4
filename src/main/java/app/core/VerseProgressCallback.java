package app.core;

/**
 * Kind 10: the time a verse's drawing reads (LyricsVerseLayout.drawVerse hands it to the verse's layout and wipe):
 * the clock's time in ms. The cue's progress state is read first, so a drawing that calls it follows the progress.
 */
public final class VerseProgressCallback implements Callback {
    public final FloatState progress;
    public final Clock2 clock;
    public final SubtitleCue cue;
    public final byte kind;

    public VerseProgressCallback(FloatState progress, Clock2 clock, SubtitleCue cue, byte kind) {
        this.progress = progress;
        this.clock = clock;
        this.cue = cue;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        progress.getValue();
        return clock.now();
    }
}
