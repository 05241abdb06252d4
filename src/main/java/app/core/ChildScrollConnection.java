package app.core;

/**
 * The nested-scroll connection of an anchor's stack: a scroll its pages leave over reaches the pager,
 * and the root menu's timer (onReset) starts again.
 */
public final class ChildScrollConnection {
    public final ClickAction onReset;
    public final PagerState pager;
    public final AnchorEnum anchor;
    public final ServiceHub hub;

    public ChildScrollConnection(ClickAction onReset, PagerState pager, AnchorEnum anchor, ServiceHub hub) {
        this.onReset = onReset;
        this.pager = pager;
        this.anchor = anchor;
        this.hub = hub;
    }

    /** A scroll the children left over: the timer is reset; nothing is consumed. */
    public float onPostScroll(float available) {
        this.onReset.invoke();
        return 0.0F;
    }
}
