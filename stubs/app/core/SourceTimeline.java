package app.core;

// Stand-in for media3's Timeline as a composite source receives a child's (SourceRegistry.prepareSource): a source's timeline.
public interface SourceTimeline extends Timeline {
}
