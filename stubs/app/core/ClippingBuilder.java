package app.core;

// Stand-in for media3's MediaItem.ClippingConfiguration.Builder, as MediaQueueBuilder makes one for each item (the
// build's DataSourceFactory is another class under the name that file gives it): the item plays whole by default.
public final class ClippingBuilder {
    public long startPositionMs;
    /** Long.MIN_VALUE is media3's C.TIME_END_OF_SOURCE: play to the end. */
    public long endPositionMs = Long.MIN_VALUE;
}
