package app.core;

// Stand-in for the defaults object media3's player builder makes and drops; it holds nothing.
public final class PlaybackDefaults {
}
