package app.core;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * One lyrics cue as shown: start, text, its timed words (CueLine), optional end, an optional
 * secondary (background) cue, the line's flag, the index of its lyrics line and the lyrics lines
 * it stands for.
 */
public final class SubtitleCue {
    public static final Companion Companion = new Companion();

    public final long start;
    public final String text;
    public final List lines;
    public final Long end;
    public final SubtitleCue secondary;
    public final boolean flag;
    public final int index;
    public final List lineIndices;
    /** start, secondary and flag under the names LyricsVerseLayout reads (flag: the line is aligned to the end). */
    public final long startTime;
    public final SubtitleCue secondaryCue;
    public final boolean alignedEnd;
    /** The end under the name VerseListComposable reads, and the index of the cue's line among the plain lines. */
    public final Long duration;
    public final int nameIndex;
    /** Where each timed word (lines) stands in text: an IndexRange of its characters, first to last. */
    public final kotlin.Lazy lineRanges = kotlin.LazyKt.lazy(this::wordRanges);

    /**
     * Mask bits mark arguments left at their default: 4 lines (empty), 8 end (null), 16 secondary
     * (null), 32 flag (false), 64 index (0), 128 lineIndices (just index).
     */
    public SubtitleCue(long start, String text, List lines, Long end, SubtitleCue secondary, boolean flag, int index, List lineIndices, int mask) {
        this.start = start;
        this.text = text;
        this.lines = (mask & 4) != 0 ? EmptyList.INSTANCE : lines;
        this.end = (mask & 8) != 0 ? null : end;
        this.secondary = (mask & 16) != 0 ? null : secondary;
        this.flag = (mask & 32) == 0 && flag;
        this.index = (mask & 64) != 0 ? 0 : index;
        this.lineIndices = (mask & 128) != 0 ? CollectionUtils.listOf(this.index) : lineIndices;
        this.startTime = start;
        this.secondaryCue = this.secondary;
        this.alignedEnd = this.flag;
        this.duration = this.end;
        this.nameIndex = this.index;
    }

    /**
     * The constructor as VerseListComposable calls it: (start, text, note, lines, lineIndices, end, index, secondary,
     * mask); mask bits mark defaulted arguments: 4 note (unused), 8 lines, 16 lineIndices, 64 index.
     */
    public SubtitleCue(long start, String text, String note, List lines, List lineIndices, Long end, int index, SubtitleCue secondary, int mask) {
        this(start, text, lines, end, secondary, false, index, lineIndices,
                ((mask & 8) != 0 ? 4 : 0) | ((mask & 16) != 0 ? 128 : 0) | ((mask & 64) != 0 ? 64 : 0));
    }

    /** A gap cue: the blank cue the lyrics view puts where the song pauses between lines. */
    public boolean isGap() {
        return StringChecks.isBlank(text);
    }

    /** A gap cue under the name VerseListComposable asks (its gap marker is timed by the pause). */
    public boolean isTimed() {
        return isGap();
    }

    public boolean hasEndTime() {
        return end != null;
    }

    /** The cue's timed words as its glow draws them (WordTiming, DispatchLambda2 kind 20), made when first read. */
    public final kotlin.Lazy words = kotlin.LazyKt.lazy(this::timedWords);

    /** Whether the cue is being sung at time (start <= time < end). */
    public boolean isActiveAt(long time) {
        return time >= startTime && time < endTime();
    }

    /** How far the word (by its index) is sung at time: 0 at its start, 1 at its end. */
    public float lineProgress(int word, long time) {
        WordTiming timing = (WordTiming) ((List) words.getValue()).get(word);
        return CueTimeDerived.fraction(time, timing.start, timing.end);
    }

    private List timedWords() {
        java.util.ArrayList out = new java.util.ArrayList();
        for (Object line : lines) {
            CueLine word = (CueLine) line;
            out.add(new WordTiming(word.start, word.end, out.size(), word.text.length()));
        }
        return out;
    }

    /** The end, or the last timed word's end, or the start when neither is known. */
    public long endTime() {
        if (end != null) {
            return end;
        }
        return lines.isEmpty() ? start : ((CueLine) lines.get(lines.size() - 1)).end;
    }

    /** endTime() under the name ActionFunction2 reads. */
    public long getEnd() {
        return endTime();
    }

    /**
     * How far through text the cue is sung at time, in characters: within a timed word, its first character plus
     * the word's elapsed fraction of its length; between words, the next word's first character; without timed
     * words, the cue's elapsed fraction of the whole text.
     */
    public float progressAt(long time) {
        if (lines.isEmpty()) {
            return CueTimeDerived.fraction(time, start, endTime()) * text.length();
        }
        List ranges = (List) lineRanges.getValue();
        for (int i = 0; i < lines.size(); i++) {
            CueLine word = (CueLine) lines.get(i);
            IndexRange range = (IndexRange) ranges.get(i);
            if (time < word.start) {
                return range.start;
            }
            if (time < word.end) {
                return range.start + (range.end + 1 - range.start) * (time - word.start) / (float) (word.end - word.start);
            }
        }
        return text.length();
    }

    private List wordRanges() {
        List<IndexRange> ranges = new java.util.ArrayList<>();
        int from = 0;
        for (Object line : lines) {
            String word = ((CueLine) line).text;
            int found = text.indexOf(word, from);
            int first = found < 0 ? Math.min(from, text.length()) : found;
            int last = found < 0 ? first - 1 : found + word.length() - 1;
            ranges.add(new IndexRange(first, last, 1));
            from = last + 1;
        }
        return ranges;
    }

    public boolean hasWordTiming() {
        return !lines.isEmpty();
    }

    public static final class Companion {
    }
}
