package app.core;

/** How the lyrics page shows the words: as lines (NORMAL) or for singing along (KARAOKE, the Sing-Along chip). */
public enum LyricsMode {
    NORMAL,
    KARAOKE
}
