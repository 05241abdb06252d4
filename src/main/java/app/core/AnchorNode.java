package app.core;

/** The element a page was opened from (DeferredAction kind 2), by its key. */
public final class AnchorNode {
    public final Object key;

    public AnchorNode(Object key) {
        this.key = key;
    }
}
