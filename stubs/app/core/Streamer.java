package app.core;

// Stand-in for media3's Timeline as a source hands it to its callers (SourceConsumer, BoundConsumer).
public interface Streamer extends SourceTimeline {
}
