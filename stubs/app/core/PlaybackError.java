package app.core;

// Stand-in for media3's PlaybackException as a player event carries it.
public class PlaybackError {
}
