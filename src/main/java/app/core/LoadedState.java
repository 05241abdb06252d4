package app.core;

public final class LoadedState extends BaseSingleton {
    public final FrameCallback payload;
    /** A loaded browse page's entries (EntryPairs), as DispatchLambda's kind 15 reads them. */
    public final Object items;

    public LoadedState(FrameCallback frameCallback) {
        this.payload = frameCallback;
        this.items = null;
    }

    public LoadedState(java.util.List items) {
        this.payload = null;
        this.items = items;
    }
}
