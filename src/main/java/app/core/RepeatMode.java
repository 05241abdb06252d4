package app.core;

/** Repeat setting shown by the player: off, the whole queue, or the current song. */
public enum RepeatMode {
    OFF, ONE, ALL
}
