package app.core;

/**
 * A stream lookup that found a playable source.
 */
public final class FoundStream {
    public final StreamInfo source;

    public FoundStream(StreamInfo source) {
        this.source = source;
    }
}
