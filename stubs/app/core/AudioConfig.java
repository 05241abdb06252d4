package app.core;

// Stand-in for media3's AudioAttributes as a player event carries them and the app's player builder keeps them (DEFAULT).
public class AudioConfig {
    public static final AudioConfig DEFAULT = new AudioConfig();
}
