package app.core;

/**
 * A cue's state at the clock's time, for derived states of LyricsVerseLayout. Kind 0: whether the cue is being
 * sung (start <= now < end), which shows a word-timed secondary line; kind 1: the cue's progress from its start
 * (0) to its end (1), clamped.
 */
public final class CueTimeDerived implements Callback {
    public final Clock2 clock;
    public final SubtitleCue cue;
    public final byte kind;

    public CueTimeDerived(Clock2 clock, SubtitleCue cue, byte kind) {
        this.clock = clock;
        this.cue = cue;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        long now = clock.now();
        if (kind == 0) {
            return now >= cue.startTime && now < cue.endTime();
        }
        return fraction(now, cue.startTime, cue.endTime());
    }

    /** now's place between start (0) and end (1), clamped; an empty span counts as done once start is reached. */
    static float fraction(long now, long start, long end) {
        if (end <= start) {
            return now >= start ? 1.0f : 0.0f;
        }
        return MathUtils.coerceInFloat((now - start) / (float) (end - start), 0.0f, 1.0f);
    }
}
