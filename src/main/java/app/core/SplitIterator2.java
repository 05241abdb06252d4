/*
 * Lazily splits a CharSequence on the characters the SeparatorMatcher accepts. Each piece is
 * trimmed with the config's TrimMatcher, empty pieces can be skipped, and a limit can cap the
 * number of pieces. hasNext computes at most one piece ahead and caches it in nextItem; next hands
 * that piece out and sets state 2, so the following hasNext computes a new one. The state field
 * takes the values 1 to 4 and is read through EnumOrdinals.ordinalOf.
 */
package app.core;

import java.util.Iterator;

public final class SplitIterator2 implements Iterator {
    public int limit;
    public final CharSequence input;
    public final SeparatorMatcher separatorMatcher;
    public final TrimMatcher trimmer;
    public final boolean omitEmpty;
    public int offset = 0;
    public int state = 2;
    public String nextItem = null;

    public SplitIterator2(SplitConfig splitConfig, CharSequence charSequence, SeparatorMatcher separatorMatcher) {
        this.separatorMatcher = separatorMatcher;
        this.trimmer = (TrimMatcher) splitConfig.trimmer;
        this.omitEmpty = splitConfig.omitEmptyStrings;
        this.limit = splitConfig.limit;
        this.input = charSequence;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // State 4 is set while a piece is being computed, so if computing throws, the state stays
        // 4 and every later call fails this check.
        CounterUtils.checkState(this.state != 4);
        int z = EnumOrdinals.ordinalOf(this.state);
        if (z != 0) {
            if (z != 2) {
                // When ordinalOf gives 0 hasNext returns true at once, and when it gives 2 it
                // returns false. Any other result computes the next piece here.
                this.state = 4;
                int start = this.offset;
                String item;
                while (true) {
                    int end = this.offset;
                    // An offset of -1 means the input is used up: state becomes 3 and hasNext
                    // returns false.
                    if (end == -1) {
                        this.state = 3;
                        item = null;
                        break;
                    }
                    CharSequence charSequence = this.input;
                    int length = charSequence.length();
                    CounterUtils.checkPositionIndex(end, length);
                    // Find the next separator at or after the current offset.
                    while (true) {
                        if (end >= length) {
                            end = -1;
                            break;
                        }
                        if (this.separatorMatcher.matches(charSequence.charAt(end))) {
                            break;
                        }
                        end++;
                    }
                    int next;
                    // With no separator left, the piece runs to the end of the input and offset -1
                    // ends iteration after it. Otherwise the next search starts just past the
                    // separator.
                    if (end == -1) {
                        end = charSequence.length();
                        this.offset = -1;
                        next = -1;
                    } else {
                        next = end + 1;
                        this.offset = next;
                    }
                    if (next == start) {
                        next++;
                        this.offset = next;
                        if (next > charSequence.length()) {
                            this.offset = -1;
                        }
                        continue;
                    }
                    // Trim characters are removed from both ends; a piece made only of trim
                    // characters ends up with start equal to end.
                    while (start < end && this.trimmer.matches(charSequence.charAt(start))) {
                        start++;
                    }
                    while (end > start && this.trimmer.matches(charSequence.charAt(end - 1))) {
                        end--;
                    }
                    // Empty pieces are skipped by restarting from the new offset. Example: "a,,b"
                    // split on ',' gives "a" and "b" rather than "a", "", "b".
                    if (this.omitEmpty && start == end) {
                        start = this.offset;
                        continue;
                    }
                    // The limit counts the pieces left. At 1, the last piece takes the rest of the
                    // input, separators included, and is still trimmed. Example: limit 2 on
                    // "a,b,c" gives "a" and then "b,c".
                    int remaining = this.limit;
                    if (remaining == 1) {
                        end = charSequence.length();
                        this.offset = -1;
                        while (end > start && this.trimmer.matches(charSequence.charAt(end - 1))) {
                            end--;
                        }
                    } else {
                        this.limit = remaining - 1;
                    }
                    item = charSequence.subSequence(start, end).toString();
                    break;
                }
                this.nextItem = item;
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        // Relies on hasNext to compute and cache the piece, then clears the cache so the same
        // piece is never returned twice.
        if (hasNext()) {
            this.state = 2;
            String str = this.nextItem;
            this.nextItem = null;
            return str;
        }
        IterationErrors.noSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
