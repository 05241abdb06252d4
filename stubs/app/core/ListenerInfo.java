package app.core;

// Stand-in for media3's remote user info as the listener check sees it: the package name and uid.
public final class ListenerInfo {
    public final CacheKey4 key;

    public ListenerInfo(CacheKey4 key) {
        this.key = key;
    }
}
