/*
 * Exposes one slice of a RangeTable's keys as a Set. index picks the slice, whose bounds come from
 * the table's offsets array; size is the slice length, and membership is a binary search inside
 * the slice.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

public final class ArrayRangeSet extends AbstractSet {
    public final int index;
    public final RangeTable table;

    public ArrayRangeSet(RangeTable table, int index) {
        super();
        this.table = table;
        this.index = index;
    }

    public final int getEnd() {
        return this.table.offsets[this.index + 1];
    }

    public final int getStart() {
        int i = this.index;
        if (i == -1) {
            return 0;
        }
        return this.table.offsets[i];
    }

    @Override
    public final boolean contains(Object value) {
        int start = getStart();
        int end = getEnd();
        int i = this.index;
        // Index -1 is searched with KEY_ORDER and every other index with ENTRY_ORDER, so each
        // slice must already be sorted by its comparator or binarySearch may miss values. Example:
        // with offsets {3, 7}, index -1 covers keys[0..3) and index 0 covers keys[3..7).
        KeyComparator comparator = i == -1 ? RangeTable.KEY_ORDER : RangeOrders.ENTRY_ORDER;
        return Arrays.binarySearch(this.table.keys, start, end, value, comparator) >= 0;
    }

    @Override
    public final Iterator iterator() {
        return new IndexedIterator(this, (byte) 3);
    }

    @Override
    public final int size() {
        return getEnd() - getStart();
    }
}
