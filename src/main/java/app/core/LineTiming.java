package app.core;

import java.util.ArrayList;
import java.util.List;

/** The word timing of a lyrics line as the karaoke page reads it: its words with text, their starts and the line's end. */
public final class LineTiming {
    private LineTiming() {
    }

    /** The line's words that carry text (ParsedCue). */
    public static List words(LyricsLine line) {
        List result = new ArrayList();
        for (Object word : line.words) {
            if (!StringOpsKt.isBlank(((ParsedCue) word).text)) {
                result.add(word);
            }
        }
        return result;
    }

    /** Each word's start, never before the line's start nor after the next line's (nextStart, when given). */
    public static List wordStarts(LyricsLine line, Long nextStart) {
        List result = new ArrayList();
        for (Object word : words(line)) {
            long start = Math.max(line.startMs, ((ParsedCue) word).startMs);
            result.add(nextStart != null ? Math.min(start, nextStart) : start);
        }
        return result;
    }

    /** The line's end: its own, else its last word's end, else the next line's start, else 600 ms after its last word. */
    public static long endTime(LyricsLine line, Long nextStart) {
        if (line.endMs != null) {
            return line.endMs;
        }
        List words = words(line);
        ParsedCue last = words.isEmpty() ? null : (ParsedCue) words.get(words.size() - 1);
        if (last != null && last.endMs != null) {
            return last.endMs;
        }
        if (nextStart != null) {
            return nextStart;
        }
        return (last != null ? last.startMs : line.startMs) + 600L;
    }

    /** The words' texts, trimmed. */
    public static List detailOf(LyricsLine line) {
        List result = new ArrayList();
        for (Object word : words(line)) {
            result.add(StringOpsKt.trim(((ParsedCue) word).text).toString());
        }
        return result;
    }
}
