package app.core;

// Stand-in for Compose's LazyListState under the name HomeScreenKt keeps its rows' and page's scroll states by: a
// LazyListState that starts at the given item.
public final class RowScrollState extends LazyListState {
    public RowScrollState(int initialIndex) {
        super(null, initialIndex, 0);
    }
}
