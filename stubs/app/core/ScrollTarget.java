package app.core;

// Stand-in for Compose's BringIntoViewRequester: asks the scrolling parents to show the element; the
// runtime does not scroll, so a request only counts.
public final class ScrollTarget {
    public int requests;

    public void bringIntoView() {
        this.requests++;
    }
}
