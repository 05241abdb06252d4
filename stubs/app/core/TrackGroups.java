package app.core;

// Stand-in for media3's Tracks as a player event carries them.
public class TrackGroups {
}
