package app.core;

import java.util.ArrayList;

/**
 * A karaoke verse as LyricsRenderer.e draws it: its start (MapOverlayFunction's kind 0 lights the last verse
 * started), its words (WordTiming, in order of their starts) and its end.
 */
public final class VerseTimings {
    public final long timestamp;
    public final ArrayList words;
    public final long endMs;

    public VerseTimings(long timestamp, ArrayList words, long endMs) {
        this.timestamp = timestamp;
        this.words = words;
        this.endMs = endMs;
    }
}
