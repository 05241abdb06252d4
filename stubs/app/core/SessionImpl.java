package app.core;

// Stand-in for media3's MediaSessionImpl as MediaSessionTask reads a PlayerSession's: the session's token options, and the
// listener the service set on it (ItemLookup; null once the service let the session go).
public final class SessionImpl {
    public final SessionOptions options;
    public ItemLookup activeListener;

    public SessionImpl(SessionOptions options) {
        this.options = options;
    }
}
