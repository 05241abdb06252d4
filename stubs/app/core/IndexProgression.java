package app.core;

// Stand-in for kotlin.ranges.IntProgression with the fields DispatchFunction reads: first, last (the last value the step reaches) and step.
public class IndexProgression {
    public final int first;
    public final int last;
    public final int step;

    public IndexProgression(int start, int endInclusive, int step) {
        this.first = start;
        this.last = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }
}
