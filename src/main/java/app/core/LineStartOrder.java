package app.core;

import java.util.Comparator;

/** Orders lyrics lines by start time, earliest first (MultiKeyComparator kind 19 on its own). */
public final class LineStartOrder implements Comparator<LyricsLine> {
    @Override
    public int compare(LyricsLine a, LyricsLine b) {
        return Long.compare(a.startMs, b.startMs);
    }
}
