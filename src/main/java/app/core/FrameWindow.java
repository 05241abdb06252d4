/*
 * Holds a state-backed range around a frame index, plus the unaligned index itself; getValue
 * returns the current range.
 */
package app.core;

public final class FrameWindow implements StateValue {
    public final ParcelableState frameRangeState;
    public int position;

    public FrameWindow(int i) {
        // align to a multiple of 30
        int blocks = i / 30;
        int start = blocks * 30;
        // For 95 the start is 90, giving bounds 0 and 220, since the lower bound stops at 0.
        kotlin.ranges.IntRange range = NumberMath.rangeOf(Math.max(start - 100, 0), start + 130);
        MutationPolicy policy = MutationPolicy.DEFAULT;
        this.frameRangeState = new ParcelableState(range, policy);
        this.position = i;
    }

    @Override
    public final Object getValue() {
        return (kotlin.ranges.IntRange) this.frameRangeState.getValue();
    }
}
