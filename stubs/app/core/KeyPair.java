package app.core;

// Stand-in for media3's media source event dispatcher as DeferredAction2 reads it: the window index and the period id its load events name.
public final class KeyPair {
    public final int source;
    public final Object key;

    public KeyPair(int source, Object key) {
        this.source = source;
        this.key = key;
    }
}
