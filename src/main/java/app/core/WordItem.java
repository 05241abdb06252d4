/*
 * Mutable record of a text span with optional start and end values and a list of nested words,
 * with null-safe equality and hashing over all four fields.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class WordItem {

    public String text;
    public Long start;
    public Long end;
    /**
     * The reference is final but contents are mutable; changing any field changes hashCode, even
     * while the item sits in a hash-based collection.
     */
    public final List words = new ArrayList<>();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WordItem)) return false;
        WordItem i = (WordItem) other;
        return LayoutHelper.equalsNullSafe(text, i.text)
            && LayoutHelper.equalsNullSafe(start, i.start)
            && LayoutHelper.equalsNullSafe(end, i.end)
            && words.equals(i.words);
    }

    @Override
    public final int hashCode() {
        // With all fields null and no words the result is 1, since an empty ArrayList hashes to 1.
        int result = text == null ? 0 : text.hashCode();
        result = result * 31 + (start == null ? 0 : start.hashCode());
        result = result * 31 + (end == null ? 0 : end.hashCode());
        return result * 31 + words.hashCode();
    }

    @Override
    public final String toString() {
        return "Item(text=" + text + ", start=" + start + ", end=" + end + ", words=" + words + ")";
    }
}
