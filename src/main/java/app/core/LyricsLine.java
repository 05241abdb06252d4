/*
 * Immutable value type for one timed lyrics line: its start, optional end, text, word list, an
 * optional nested background line and an "opposite" flag. A mask-based constructor and copy helper
 * fill in defaults or keep existing fields. equals, hashCode and toString cover the six
 * constructor fields, with a background line compared and hashed recursively.
 */
package app.core;

import java.util.List;

import kotlin.collections.EmptyList;

public final class LyricsLine {
    public final LyricsLine background;
    public final Long endMs;
    public final boolean opposite;
    /** startMs under the name LyricsVerseLayout reads. */
    public final long time;
    public final long startMs;
    public final String text;
    public final List words;

    /**
     * Bits 4, 8, 16 and 32 of the mask replace endMs, words, background and opposite with null, an
     * empty list, null and false. Bits 1 and 2 are not read, so startMs and text are always taken
     * from the arguments.
     */
    public LyricsLine(long j, String str, Long l, List list, LyricsLine lyricsLine, boolean z, int i) {
        this(j, str, (i & 4) != 0 ? null : l, (i & 8) != 0 ? EmptyList.INSTANCE : list, (i & 16) != 0 ? null : lyricsLine, (i & 32) != 0 ? false : z);
    }

    public LyricsLine(long j, String str, Long l, List list, LyricsLine lyricsLine, boolean z) {
        // The getClass calls fail fast with a NullPointerException when text or words is null.
        // endMs and background may be null.
        str.getClass();
        list.getClass();
        this.startMs = j;
        this.text = str;
        this.endMs = l;
        this.words = list;
        this.background = lyricsLine;
        this.opposite = z;
        this.time = j;
    }

    /**
     * Each set mask bit keeps the existing line's field instead of the argument: 1 for startMs, 2
     * for text, 4 for endMs, 8 for words, 16 for background and 32 for opposite. For example, a
     * mask of 62 keeps everything but startMs, so the call moves the line to the new start time.
     */
    public static LyricsLine copyLyricsLine(LyricsLine lyricsLine, long j, String str, Long l, List list, LyricsLine lyricsLine2, boolean z, int i) {
        long j2;
        String str2;
        Long l2;
        List list2;
        LyricsLine lyricsLine3;
        boolean z2;
        if ((i & 1) != 0) {
            j2 = lyricsLine.startMs;
        } else {
            j2 = j;
        }
        if ((i & 2) != 0) {
            str2 = lyricsLine.text;
        } else {
            str2 = str;
        }
        if ((i & 4) != 0) {
            l2 = lyricsLine.endMs;
        } else {
            l2 = l;
        }
        if ((i & 8) != 0) {
            list2 = lyricsLine.words;
        } else {
            list2 = list;
        }
        if ((i & 16) != 0) {
            lyricsLine3 = lyricsLine.background;
        } else {
            lyricsLine3 = lyricsLine2;
        }
        if ((i & 32) != 0) {
            z2 = lyricsLine.opposite;
        } else {
            z2 = z;
        }
        lyricsLine.getClass();
        str2.getClass();
        list2.getClass();
        return new LyricsLine(j2, str2, l2, list2, lyricsLine3, z2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LyricsLine)) {
            return false;
        }
        LyricsLine lyricsLine = (LyricsLine) obj;
        if (this.startMs != lyricsLine.startMs) {
            return false;
        }
        if (!LayoutHelper.equalsNullSafe(this.text, lyricsLine.text)) {
            return false;
        }
        if (!LayoutHelper.equalsNullSafe(this.endMs, lyricsLine.endMs)) {
            return false;
        }
        if (!LayoutHelper.equalsNullSafe(this.words, lyricsLine.words)) {
            return false;
        }
        if (!LayoutHelper.equalsNullSafe(this.background, lyricsLine.background)) {
            return false;
        }
        return this.opposite == lyricsLine.opposite;
    }

    @Override
    public final int hashCode() {
        // Chains the fields with a factor of 31 in the same order that equals compares them. A
        // null endMs or background contributes 0.
        int textHash = Formatter.mixHash(Long.hashCode(this.startMs) * 31, 31, this.text);
        Long endMs = this.endMs;
        int i = (textHash + (endMs == null ? 0 : endMs.hashCode())) * 31;
        int wordsHash = CapacityCalculator.mixListHash(this.words, i, 31);
        LyricsLine background = this.background;
        int i2 = (wordsHash + (background != null ? background.hashCode() : 0)) * 31;
        return Boolean.hashCode(this.opposite) + i2;
    }

    @Override
    public final String toString() {
        return "LyricsLine(startMs=" + this.startMs + ", text=" + this.text + ", endMs=" + this.endMs + ", words=" + this.words + ", background=" + this.background + ", opposite=" + this.opposite + ")";
    }
}
