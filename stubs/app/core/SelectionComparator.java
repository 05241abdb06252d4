package app.core;

import com.google.common.collect.Ordering;

import java.util.Comparator;

// Stand-in for Guava's Ordering.from(comparator) under the name DefaultTrackSelector makes its order with.
public final class SelectionComparator extends Ordering<Object> {
    private final Comparator comparator;

    public SelectionComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public int compare(Object first, Object second) {
        return comparator.compare(first, second);
    }
}
