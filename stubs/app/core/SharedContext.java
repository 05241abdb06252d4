package app.core;

// Stand-in for Compose's AsyncTypefaceCache: first the recently used results (LruMap), second the results kept for
// good, failures among them (PermanentCache), third the lock both are read and written under (CacheLock).
public class SharedContext extends CanvasHandle {
    public final Object first = new LruMap(16);
    public final Object second = new PermanentCache();
    public final Object third = new CacheLock();
}
