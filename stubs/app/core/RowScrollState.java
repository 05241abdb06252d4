package app.core;

// Stand-in for Compose's LazyListState under the name HomeScreenKt keeps its rows' and page's scroll states by: a
// LazyListState that starts at the given item (a ListScrollState, as the chip rows' auto-scroll, FlingAnimator, reads it).
public final class RowScrollState extends ListScrollState {
    public RowScrollState(int initialIndex) {
        super(initialIndex, 0);
    }
}
