package app.core;

// Stand-in for Compose's animateScrollToItem checks under the names GestureStep calls: whether the target item is laid
// out (isOutOfRange: the frame stops scrolling blind and hands its offset on) and whether the scroll reached or passed it.
public final class SnapChecks {
    private SnapChecks() {
    }

    /** Whether the item at index is among the visible ones (Compose's isItemVisible). */
    public static boolean isOutOfRange(SnapState state, int index) {
        return index >= state.maxIndex() && index <= state.minIndex() && !state.list.layoutInfo().items.isEmpty();
    }

    /** Whether the first visible item reached index: at or past it going forward (reverse), at or before it going back. */
    public static boolean hasReachedTarget(boolean reverse, SnapState state, int index) {
        int first = state.maxIndex();
        return reverse ? first >= index : first <= index;
    }
}
