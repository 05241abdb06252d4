package app.core;

import java.util.ArrayList;

/** A karaoke verse as LyricsRenderer.e draws it: its words (WordTiming, in order of their starts) and its end. */
public final class VerseTimings {
    public final ArrayList words;
    public final long endMs;

    public VerseTimings(ArrayList words, long endMs) {
        this.words = words;
        this.endMs = endMs;
    }
}
