package app.core;

/**
 * One line of the karaoke page: its index among the lyrics lines, its text, its start, the starts of its words, its end
 * and the words' texts (LineTiming.detailOf).
 */
public final class KaraokeLine {
    public final int index;
    public final String text;
    public final long startMs;
    public final long[] wordStarts;
    public final long endMs;
    public final Object detail;

    public KaraokeLine(int index, String text, long startMs, long[] wordStarts, long endMs, Object detail) {
        this.index = index;
        this.text = text;
        this.startMs = startMs;
        this.wordStarts = wordStarts;
        this.endMs = endMs;
        this.detail = detail;
    }
}
