package app.core;

/** The order of the entries in a range table's ranges past the first (ArrayRangeSet searches them with it). */
public final class RangeOrders {
    public static final KeyComparator ENTRY_ORDER = new KeyComparator();

    private RangeOrders() {
    }
}
