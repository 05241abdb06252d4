// Stand-in for the step of androidx.room3's AmbiguousColumnResolver that a lambda elsewhere calls by its shrunk name a: it records where one mapping's columns sit in a query's result.
package androidx.room3;

import java.util.List;

import kotlin.Unit;
import kotlin.ranges.IntRange;

public final class AmbiguousColumnResolver {
    private AmbiguousColumnResolver() {
    }

    /** Where a mapping's columns were found: the span of result columns they cover, and each column's index. */
    public static final class Match {
        public final IntRange resultRange;
        public final List<Integer> resultIndices;

        public Match(IntRange resultRange, List<Integer> resultIndices) {
            this.resultRange = resultRange;
            this.resultIndices = resultIndices;
        }
    }

    /** Adds to mapping mappingIndex's matches the match whose columns are at these result indices. */
    @SuppressWarnings("unchecked")
    public static Unit a(int mappingIndex, List matches, List indices) {
        int first = Integer.MAX_VALUE;
        int last = Integer.MIN_VALUE;
        for (Object index : indices) {
            int value = (Integer) index;
            first = Math.min(first, value);
            last = Math.max(last, value);
        }
        ((List<Match>) matches.get(mappingIndex)).add(new Match(new IntRange(first, last), (List<Integer>) indices));
        return Unit.INSTANCE;
    }
}
