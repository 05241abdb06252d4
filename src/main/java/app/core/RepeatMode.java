package app.core;

/**
 * Repeat setting shown by the player: off, the whole queue, or the current song. The player's labels
 * read the ordinal (0 off, 1 all, 2 one), so the order stays.
 */
public enum RepeatMode {
    OFF, ALL, ONE
}
