package app.core;

import java.util.Comparator;
import java.util.Map;

// Stand-in for the comparator that orders Tink's prefix map rows (kind 27): ascending by prefix; kind 0 orders a count
// map's entries (ImageLoadCoroutine kind 5), the largest count first.
public final class EntryComparator implements Comparator {
    public final byte kind;

    public EntryComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 0) {
            return Integer.compare((Integer) ((Map.Entry) b).getValue(), (Integer) ((Map.Entry) a).getValue());
        }
        return Long.compare(((PrefixEntry) a).prefix, ((PrefixEntry) b).prefix);
    }
}
