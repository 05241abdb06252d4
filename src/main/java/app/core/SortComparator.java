/*
 * One comparator class for three element shapes, picked by sortKind: kind 0 compares SortItem
 * objects with delegate and breaks ties by their keys; kind 1 compares Map.Entry values with
 * delegate; every other kind orders SortGroup objects by SortKeys.keyOf first and only then by
 * delegate on their values.
 */
package app.core;

import java.util.Comparator;
import java.util.Map;

public final class SortComparator implements Comparator {
    public final Comparator delegate;
    public final byte sortKind;

    public SortComparator(Comparator delegate, byte sortKind) {
        this.sortKind = sortKind;
        this.delegate = delegate;
    }

    /**
     * Arguments are cast to the shape sortKind expects, so passing another shape throws
     * ClassCastException.
     */
    public int compare(Object first, Object second) {
        switch (this.sortKind) {
            case 0: {
                SortItem sortItem = (SortItem) first;
                SortItem sortItem2 = (SortItem) second;

                int compare = this.delegate.compare(sortItem, sortItem2);

                if (compare != 0) {
                    return compare;
                }

                return sortItem.key.compareTo(sortItem2.key);
            }

            case 1: {
                Map.Entry entry = (Map.Entry) first;
                Map.Entry entry2 = (Map.Entry) second;

                return this.delegate.compare(entry.getValue(), entry2.getValue());
            }

            default: {
                SortGroup sortGroup = (SortGroup) first;
                SortGroup sortGroup2 = (SortGroup) second;

                // Integer.compare avoids the overflow that subtracting the two keys could give.
                int compare = Integer.compare(SortKeys.keyOf(sortGroup), SortKeys.keyOf(sortGroup2));

                if (compare != 0) {
                    return compare;
                }

                return this.delegate.compare(sortGroup.value, sortGroup2.value);
            }
        }
    }
}
