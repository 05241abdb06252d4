package app.core;

// Stand-in for androidx.compose.foundation.lazy.LazyListState under the name the player files use: the first
// visible item and its scroll offset (the runner lays nothing out, so they move only when set). It is the tree's
// LazyListState, its two values that state's scroll position.
public class ListState extends LazyListState implements nx0 {
    public final MutableIntState firstVisibleItemIndex;
    public final MutableIntState firstVisibleItemScrollOffset;

    public ListState(int index, int offset) {
        this.firstVisibleItemIndex = (IntStateHolder) position.index;
        this.firstVisibleItemScrollOffset = (IntStateHolder) position.offset;
        firstVisibleItemIndex.setIntValue(index);
        firstVisibleItemScrollOffset.setIntValue(offset);
    }

    /** scrollToItem(index, offset): the list now starts at that item. */
    public void scrollToItem(int index, int offset) {
        firstVisibleItemIndex.setIntValue(index);
        firstVisibleItemScrollOffset.setIntValue(offset);
    }
}
