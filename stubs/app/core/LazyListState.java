package app.core;

// Stand-in for Compose's LazyListState: the index and offset of the first item shown (its scroll position). The
// text runner shows every item, so scrolling only moves these numbers.
public final class LazyListState implements ListPosition {
    public final ScrollPosition position = new ScrollPosition();
    /** The last layout of the list (LayoutSnapshot); empty until the list is laid out, which this runtime never does. */
    public final ParcelableState layoutState = StateFactory.mutableStateOf(new LayoutSnapshot());

    public LayoutSnapshot layoutInfo() {
        return (LayoutSnapshot) layoutState.getValue();
    }

    /** Whether a scroll gesture or animation is running; scrollToItem jumps, so none ever is. */
    public boolean isScrolling() {
        return false;
    }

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
