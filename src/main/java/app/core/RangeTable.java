package app.core;

/**
 * Sorted keys in ranges: range i holds keys[offsets[i]] up to keys[offsets[i + 1]] (range -1, the
 * table's own keys, starts at 0). ArrayRangeSet is the set view of one range.
 */
public final class RangeTable {
    public static final KeyComparator KEY_ORDER = new KeyComparator();
    public final Object[] keys;
    public final int[] offsets;

    public RangeTable(Object[] keys, int[] offsets) {
        this.keys = keys;
        this.offsets = offsets;
    }
}
