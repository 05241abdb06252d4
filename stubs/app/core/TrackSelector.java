package app.core;

// Stand-in for media3's TrackSelector as DefaultTrackSelector implements it; nothing calls through the type here.
public interface TrackSelector {
}
