package app.core;

public final class LoadedState extends BaseSingleton {
    public final FrameCallback payload;
    /** The loaded value: a browse page's entries (EntryPairs) as DispatchLambda's kind 15 reads them (items), the
     * search page's BrowseResult as SearchScreenContent reads it (value). */
    public final Object items;
    public final Object value;

    public LoadedState(FrameCallback frameCallback) {
        this.payload = frameCallback;
        this.items = null;
        this.value = null;
    }

    public LoadedState(Object value) {
        this.payload = null;
        this.items = value;
        this.value = value;
    }
}
