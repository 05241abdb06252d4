package app.core;

// Stand-in for Compose's BringIntoViewRequester: asks the scrolling parents to show the element; the
// runtime does not scroll, so a request only counts.
public final class ScrollTarget {
    public int requests;

    public void bringIntoView() {
        this.requests++;
    }

    /** A request to show the given rect of the element (AutomixLambda kind 21, a text field's cursor). */
    public void bringIntoView(Point2 rect) {
        bringIntoView();
    }
}
