/*
 * Finds which range passed to matchRange contains a fixed index and stores that range's bounds in
 * matchStart and matchEnd, which stay -1 until a match is found.
 */
package app.core;

public final class IndexRangeMatcher implements RangeCallback {
    public int matchStart = -1;
    public int matchEnd = -1;
    public final int index;

    public IndexRangeMatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object asObject() {
        return this;
    }

    @Override
    public final boolean matchRange(CharSequence text, int start, int end, MatchMetadata metadata) {
        // For index 5, range [2,4) returns true, [4,8) records 4 and 8 and returns false, and
        // [7,9) returns false without recording anything.
        if (start <= this.index && this.index < end) {
            this.matchStart = start;
            this.matchEnd = end;
            return false;
        } else {
            if (end <= this.index) {
                return true;
            }
            return false;
        }
    }
}
