package app.core;

// Stand-in for Compose's LazyListState: the index and offset of the first item shown (its scroll position). The
// text runner shows every item, so scrolling only moves these numbers.
public final class LazyListState implements ListPosition {
    public final ScrollPosition position = new ScrollPosition();

    public int getFirstVisibleItemIndex() {
        return ((IntStateHolder) position.index).getIntValue();
    }

    public int getFirstVisibleItemScrollOffset() {
        return ((IntStateHolder) position.offset).getIntValue();
    }

    /** Shows index at the top, offset px into it. */
    public void scrollToItem(int index, int offset) {
        ((IntStateHolder) position.index).setIntValue(Math.max(0, index));
        ((IntStateHolder) position.offset).setIntValue(Math.max(0, offset));
    }
}
