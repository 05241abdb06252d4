package app.core;

import java.util.List;

/** One timed word of a cue: its start and end, its text and its timed ranges (StyledRange). */
public final class CueLine {
    public final long start;
    public final long end;
    public final String text;
    public final List ranges;

    public CueLine(long start, long end, String text, List ranges) {
        this.start = start;
        this.end = end;
        this.text = text;
        this.ranges = ranges;
    }
}
