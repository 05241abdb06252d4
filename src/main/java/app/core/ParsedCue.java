package app.core;

import java.util.List;

/**
 * One timed word of a lyrics line: its start, text, optional end and its timed syllables (each
 * with its character range in the word).
 */
public final class ParsedCue {
    public final long startMs;
    public final String text;
    public final Long endMs;
    public final List<StyleSpan> words;

    public ParsedCue(long startMs, String text, Long endMs, List<StyleSpan> words) {
        this.startMs = startMs;
        this.text = text;
        this.endMs = endMs;
        this.words = words;
    }

    /** Each set mask bit keeps the cue's own field: 1 startMs, 2 text, 4 endMs, 8 words. */
    public static ParsedCue copyParsedCue(ParsedCue cue, long startMs, String text, Long endMs, List<StyleSpan> words, int mask) {
        return new ParsedCue((mask & 1) != 0 ? cue.startMs : startMs, (mask & 2) != 0 ? cue.text : text,
                (mask & 4) != 0 ? cue.endMs : endMs, (mask & 8) != 0 ? cue.words : words);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ParsedCue)) {
            return false;
        }
        ParsedCue cue = (ParsedCue) other;
        return startMs == cue.startMs && text.equals(cue.text) && java.util.Objects.equals(endMs, cue.endMs)
                && words.equals(cue.words);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(startMs, text, endMs, words);
    }

    @Override
    public String toString() {
        return "ParsedCue(startMs=" + startMs + ", text=" + text + ", endMs=" + endMs + ", words=" + words + ")";
    }
}
