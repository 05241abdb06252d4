package app.core;

// Stand-in for media3's MediaItem.ClippingConfiguration under the name MediaQueueBuilder gives it: the part of the
// item that plays, taken from the builder's values.
public final class ExtractorFactory {
    public final long startPositionMs;
    public final long endPositionMs;

    public ExtractorFactory(ClippingBuilder builder) {
        this.startPositionMs = builder.startPositionMs;
        this.endPositionMs = builder.endPositionMs;
    }
}
