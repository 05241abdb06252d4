package app.core;

// Stand-in for Compose's TextLayoutCache: the text measurer's remembered layouts, in an LRU map of the given
// capacity, or (capacity 0) only the last request and its result.
public final class MemoCache {
    public final RequestCache map;
    public Object lastKey;
    public Object lastResult;

    public MemoCache(byte capacity) {
        this.map = capacity > 0 ? new RequestCache(capacity) : null;
    }
}
