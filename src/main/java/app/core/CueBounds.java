package app.core;

/**
 * The times around the current cue that ActionTask's cue nudge steps to: the end of the cue before and the start of
 * the cue after. (It is also named SubtitleCue, the name the lyrics cue has.)
 */
public final class CueBounds {
    public final FloatState before;
    public final FloatState after;

    public CueBounds(FloatState before, FloatState after) {
        this.before = before;
        this.after = after;
    }
}
