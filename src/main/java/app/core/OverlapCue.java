package app.core;

/**
 * The cue RenderUtils.findActiveRanges reads: its start and end, whether it may still show while a later cue has
 * started (overlapping), whether it never does (hidden), and its secondary cue.
 */
public final class OverlapCue {
    public final long start;
    public final long end;
    public final boolean overlapping;
    public final boolean hidden;
    public final OverlapCue secondary;

    public OverlapCue(long start, long end, boolean overlapping, boolean hidden, OverlapCue secondary) {
        this.start = start;
        this.end = end;
        this.overlapping = overlapping;
        this.hidden = hidden;
        this.secondary = secondary;
    }
}
