package app.core;

/**
 * One media source held by the playlist, paired with its period key in a SourcePair; a composite
 * source (SourceRegistry) keeps each child with the caller it prepared it with and its listener.
 */
public final class SourceEntry {
    public final BaseSource source;
    public final SourceConsumer caller;
    public final SourceListener listener;

    public SourceEntry(BaseSource source, SourceConsumer caller, SourceListener listener) {
        this.source = source;
        this.caller = caller;
        this.listener = listener;
    }
}
