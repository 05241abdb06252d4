package app.core;

// Stand-in for media3's DASH representation, which SegmentedTimeline keeps or drops whole; no caller reads its members.
public final class TrackRepresentation {
}
