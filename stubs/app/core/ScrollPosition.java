package app.core;

// Stand-in for Compose's LazyListScrollPosition: the index of the first item shown and how far (px) it is scrolled
// past, each an observable int.
public final class ScrollPosition {
    public final Object index = new IntStateHolder(0);
    public final Object offset = new IntStateHolder(0);

    /** Shows index at the top, not scrolled into it (LazyListScrollPosition.requestPositionAndForgetLastKnownKey). */
    public void snapTo(int index) {
        ((IntStateHolder) this.index).setIntValue(Math.max(0, index));
        ((IntStateHolder) this.offset).setIntValue(0);
    }
}
