package app.core;

// Stand-in for Compose's ProgressBarRangeInfo: a progress bar's current value and its range.
public final class RangeInfo {
    public final float current;
    public final UpperBound range;

    public RangeInfo(float current, UpperBound range) {
        this.current = current;
        this.range = range;
    }
}
