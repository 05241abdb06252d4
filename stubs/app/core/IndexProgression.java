package app.core;

// Stand-in for kotlin.ranges.IntProgression with the fields DispatchFunction reads: first, last (the last value the step reaches) and step.
public class IndexProgression extends IndexSpan {
    public final int step;

    public IndexProgression(int start, int endInclusive, int step) {
        super(start, kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step));
        this.step = step;
    }
}
