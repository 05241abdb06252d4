package app.core;

/**
 * Kind 1: whether the lyrics list has been scrolled away from the line it follows (LyricsVerseLayout): more than
 * two items lie between the first visible item and the current line.
 */
public final class ScrollIndexLambda implements Callback {
    public final ListScrollState listState;
    public final FloatState currentIndex;
    public final byte kind;

    public ScrollIndexLambda(ListScrollState listState, FloatState currentIndex, byte kind) {
        this.listState = listState;
        this.currentIndex = currentIndex;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        int current = ((Number) currentIndex.getValue()).intValue();
        return current >= 0 && Math.abs(listState.firstVisibleItemIndex.getIntValue() - current) > 2;
    }
}
