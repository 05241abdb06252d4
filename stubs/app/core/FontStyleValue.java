package app.core;

// Stand-in for Compose's FontStyle under the name LyricsVerseLayout builds its lyric styles with (0 normal, 1 italic); a FontSlant.
public final class FontStyleValue extends FontSlant {
    public FontStyleValue(int value) {
        super(value);
    }
}
