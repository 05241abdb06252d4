package app.core;

/** Lyrics that were looked for and are known to be empty (e.g. an instrumental); kept as they are. */
public enum LyricsResultNone implements LyricsResult {
    EMPTY
}
