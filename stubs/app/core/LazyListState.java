package app.core;

// Stand-in for Compose's LazyListState: the index and offset of the first item shown. The text runner
// shows every item, so scrolling only moves these numbers.
public final class LazyListState implements ListPosition {
    private final ParcelableState firstVisibleItemIndex = StateFactory.mutableStateOf(0);
    private final ParcelableState firstVisibleItemScrollOffset = StateFactory.mutableStateOf(0);

    public int getFirstVisibleItemIndex() {
        return (Integer) firstVisibleItemIndex.getValue();
    }

    public int getFirstVisibleItemScrollOffset() {
        return (Integer) firstVisibleItemScrollOffset.getValue();
    }

    /** Shows index at the top, offset px into it. */
    public void scrollToItem(int index, int offset) {
        firstVisibleItemIndex.setValue(Math.max(0, index));
        firstVisibleItemScrollOffset.setValue(Math.max(0, offset));
    }
}
