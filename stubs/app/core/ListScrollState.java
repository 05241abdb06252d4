package app.core;

// Stand-in for Compose's LazyListState under the name UiBlock (the library's slider) reads it by: a ListState.
public class ListScrollState extends ListState {
    public ListScrollState(int index, int offset) {
        super(index, offset);
    }

    public ListScrollState() {
        this(0, 0);
    }

    /** The list's scrollable state as LyricsVerseLayout reads it: whether a drag or fling is moving the list. */
    public final ScrollProgress scrollableState = new ScrollProgress();

    /** The same, as an interaction that is active while the list moves (SwitchTask kind 27 reads it so). */
    public final ScrollProgress interaction = scrollableState;

    /** The window of item indices kept near the visible ones (SwitchTask kind 9 reads scrollRange.window). */
    public final ScrollRange scrollRange = new ScrollRange();

    public static final class ScrollRange {
        public IndexRange window = new IndexRange(0, 99, 1);
    }

    /**
     * scrollBy(px): moves the list px further down its items (within the first visible item here); as in Compose, the
     * part of a pixel not moved yet is kept for the next scroll (scrollToBeConsumed).
     */
    public void scrollBy(float px) {
        scrollToBeConsumed += px;
        int whole = Math.round(scrollToBeConsumed);
        scrollToBeConsumed -= whole;
        firstVisibleItemScrollOffset.setIntValue(Math.max(0, firstVisibleItemScrollOffset.getIntValue() + whole));
    }

    /** ScrollableState.isScrollInProgress, observable: set while a drag or its fling moves the list (ListScrollable). */
    public static final class ScrollProgress {
        public final SettableValue inProgress = (SettableValue) StateFactory.mutableStateOf(Boolean.FALSE);

        public boolean isScrollInProgress() {
            return (Boolean) inProgress.getValue();
        }

        public boolean isActive() {
            return isScrollInProgress();
        }
    }
}
