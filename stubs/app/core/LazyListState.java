package app.core;

// Stand-in for Compose's LazyListState: the index and offset of the first item shown (its scroll position). The
// text runner shows every item, so scrolling only moves these numbers.
public class LazyListState implements ListPosition {
    public final ScrollPosition position = new ScrollPosition();
    /** The last layout of the list (LayoutSnapshot); empty until the list is laid out, which this runtime never does. */
    public final ParcelableState layoutState = StateFactory.mutableStateOf(new LayoutSnapshot());

    // The scroll-delta step's state (LazyListState.onScroll): the px still to consume, whether it has scrolled, the
    // lookahead layout, the invalidation a shifted layout sends, the remeasurement to ask for, the observer told of
    // each scroll and its scope. The runner lays nothing out, so the list can scroll neither way and none is set.
    public float scrollToBeConsumed;
    public boolean hasScrolled;
    public boolean hasLookaheadOccurred;
    public LayoutSnapshot approachResult;
    public final ParcelableState invalidation = StateFactory.mutableStateOf(UnitValue.INSTANCE);
    public RemeasureHandle remeasurement;
    public ScrollObserver observer;
    public ScrollScopeRef scope;
    public boolean notifyObserver;

    public LazyListState() {
    }

    /** A state restored at index and offset (its Saver), made with a prefetch strategy. */
    public LazyListState(ScrollConfig prefetchStrategy, int index, int offset) {
        scrollToItem(index, offset);
    }

    public boolean canScrollForward() {
        return false;
    }

    public boolean canScrollBackward() {
        return false;
    }

    /** Takes result as the list's layout (isLookingAhead: a lookahead pass; visibleItemsStayedTheSame: only shifted). */
    public void applyResult(LayoutSnapshot result, boolean isLookingAhead, boolean visibleItemsStayedTheSame) {
        if (isLookingAhead) {
            approachResult = result;
        } else {
            layoutState.setValue(result);
        }
    }

    public LayoutSnapshot currentResult() {
        return layoutInfo();
    }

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
