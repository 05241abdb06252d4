package app.core;

// Stand-in for media3's Timeline as a player event carries it.
public class MediaTimeline {
}
