package app.core;

/** Holder of the artwork styles' defaults; callers read instance (initialising it) before taking NoneStyle as their default. */
public final class PlaybackModes {
    public static final PlaybackModes instance = new PlaybackModes();

    private PlaybackModes() {
    }
}
