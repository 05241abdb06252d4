package app.core;

import java.util.List;

/** The karaoke page of a track: its KaraokeLines (none for an instrumental) and the track's length, null when unknown. */
public final class LyricsPage {
    public final List lines;
    public final Long durationMs;

    public LyricsPage(List lines, Long durationMs) {
        this.lines = lines;
        this.durationMs = durationMs;
    }
}
