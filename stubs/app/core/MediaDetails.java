package app.core;

// Stand-in for media3's MediaMetadata as a player event carries it.
public class MediaDetails {
}
