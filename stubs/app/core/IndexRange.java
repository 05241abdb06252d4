package app.core;

// Stand-in for kotlin.ranges.IntRange as DispatchFunction builds it: start to end inclusive, by step.
public class IndexRange extends IndexProgression {
    public IndexRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
