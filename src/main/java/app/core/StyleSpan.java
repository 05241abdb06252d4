package app.core;

/** One timed syllable of a lyrics word: its start and end time and its character range [startIndex, endIndex) in the word. */
public final class StyleSpan {
    public final long start;
    public final long end;
    public final int startIndex;
    public final int endIndex;

    public StyleSpan(long start, long end, int startIndex, int endIndex) {
        this.start = start;
        this.end = end;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    /** Each set mask bit keeps the span's own field: 1 start, 2 end, 4 startIndex, 8 endIndex. */
    public static StyleSpan copyStyleSpan(StyleSpan span, long start, long end, int startIndex, int endIndex, int mask) {
        return new StyleSpan((mask & 1) != 0 ? span.start : start, (mask & 2) != 0 ? span.end : end,
                (mask & 4) != 0 ? span.startIndex : startIndex, (mask & 8) != 0 ? span.endIndex : endIndex);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StyleSpan)) {
            return false;
        }
        StyleSpan span = (StyleSpan) other;
        return start == span.start && end == span.end && startIndex == span.startIndex && endIndex == span.endIndex;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(start, end, startIndex, endIndex);
    }

    @Override
    public String toString() {
        return "StyleSpan(start=" + start + ", end=" + end + ", startIndex=" + startIndex + ", endIndex=" + endIndex + ")";
    }
}
