package app.core;

// Stand-in for kotlin.ranges.IntRange as DispatchFunction builds it: start to end inclusive, by step.
public class IndexRange extends IndexProgression implements IndexInterval {
    /** The first and the last (inclusive) value, as ActionFunction2 reads a word's characters. */
    public final int start;
    public final int end;

    public IndexRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
        this.start = start;
        this.end = endInclusive;
    }

    /** The range as the value a range state holds (SwitchTask kind 9). */
    public IndexRange getValue() {
        return this;
    }
}
