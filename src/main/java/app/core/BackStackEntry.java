package app.core;

import java.util.concurrent.atomic.AtomicLong;

/**
 * One page on the main screen's back stack; the first entry is the tab's own root page. NavTreeKt
 * draws it as an item of its anchor's stack: it stands open and expanded, fully shown, with no row
 * selected in it and no node drawn after it.
 */
public final class BackStackEntry {
    private static final AtomicLong ids = new AtomicLong();

    public final Route route;
    public final long id = ids.incrementAndGet();
    public final ParcelableState expanded = StateFactory.mutableStateOf(Boolean.TRUE);
    public final ParcelableState selectedRow = StateFactory.mutableStateOf(null);
    public final Transition transition = new Transition();
    /** The entry's swipe-back offset (0: in place); DispatchThunk kind 12 reads it. */
    public final SwipeAnimator animator = new SwipeAnimator(0.0F);
    /** The page the entry shows, as a card's content (DispatchThunk kind 16 finds the one under it). */
    public final CardContent content;

    public BackStackEntry(Route route) {
        this.route = route;
        this.content = route;
    }

    public final StackItemState state() {
        return StackItemState.Open;
    }

    /** The node drawn after the item (none). */
    public final DrawNode node() {
        return null;
    }

    /** How far the item has come in: 1 once shown. */
    public static final class Transition {
        public final Float progress = 1.0F;
    }
}
