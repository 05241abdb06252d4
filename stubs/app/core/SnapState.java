package app.core;

import java.util.List;

// Stand-in for Compose's LazyLayoutAnimateScrollScope over a LazyListState, under the names GestureStep (one frame of
// animateScrollToItem) reads: the list's scroll position, what takes a scroll delta, and its visible items' indices.
public final class SnapState {
    public final LazyListState list;
    public final ScrollPosition scrollPosition;
    public final ScrollConsumer scrollable;

    public SnapState(LazyListState list, ScrollConsumer scrollable) {
        this.list = list;
        this.scrollPosition = list.position;
        this.scrollable = scrollable;
    }

    /** The last visible item's index: a forward snap teleports to snapDistance short of the target beyond it. */
    public int minIndex() {
        List items = list.layoutInfo().items;
        return list.getFirstVisibleItemIndex() + Math.max(0, items.size() - 1);
    }

    /** The first visible item's index: a backward snap teleports to snapDistance past the target before it. */
    public int maxIndex() {
        return list.getFirstVisibleItemIndex();
    }

    /** The visible item at index's offset (px) from the viewport's start (Compose's getVisibleItemOffset). */
    public static int resolveIndex(SnapState state, int index) {
        LayoutSnapshot layout = state.list.layoutInfo();
        int offset = -state.list.getFirstVisibleItemScrollOffset();
        for (int i = state.maxIndex(); i < index && i - state.maxIndex() < layout.items.size(); i++) {
            offset += ((LoadItem) layout.items.get(i - state.maxIndex())).pageSize + layout.spacing;
        }
        return offset;
    }
}
