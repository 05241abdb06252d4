package app.core;

/**
 * A karaoke word as LyricsRenderer.e draws it: when it starts, where it sits (a packed offset from the verse's origin),
 * its text as the small settled label and as the large label shown while it is sung.
 */
public final class WordTiming {
    public final long startMs;
    public final long position;
    public final String text;
    public final String activeText;

    public WordTiming(long startMs, long position, String text, String activeText) {
        this.startMs = startMs;
        this.position = position;
        this.text = text;
        this.activeText = activeText;
    }
}
