package app.core;

// Stand-in for media3's PlaybackParameters as a player event carries them.
public class PlaybackSpeed {
}
