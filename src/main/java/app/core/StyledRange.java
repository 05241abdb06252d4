package app.core;

/** A timed part of a cue line's text: the character range [startIndex, endIndex) and its start and end time. */
public final class StyledRange {
    public final int startIndex;
    public final int endIndex;
    public final long start;
    public final long end;

    public StyledRange(int startIndex, int endIndex, long start, long end) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.start = start;
        this.end = end;
    }
}
