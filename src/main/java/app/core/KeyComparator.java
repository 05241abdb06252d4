package app.core;

import java.util.Comparator;

/** Orders a range table's keys by their natural order, as ArrayRangeSet's binary search needs. */
public final class KeyComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        return ((Comparable) first).compareTo(second);
    }
}
