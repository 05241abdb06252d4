package app.core;

// Stand-in for media3's AudioAttributes as a player event carries them.
public class AudioConfig {
}
