package app.core;

import java.util.Comparator;

// Stand-in for the comparison DefaultTrackSelector orders format values by (kind 8): the unset value (-1) first, then
// ascending.
public final class SelectionKeyFunction implements Comparator<Integer> {
    public final byte kind;

    public SelectionKeyFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Integer first, Integer second) {
        if (first == -1) {
            return second == -1 ? 0 : -1;
        }
        return second == -1 ? 1 : Integer.compare(first, second);
    }
}
