package app.core;

import java.util.Comparator;

// Stand-in for the comparator that orders Tink's prefix map rows (kind 27): ascending by prefix.
public final class EntryComparator implements Comparator {
    public final byte kind;

    public EntryComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((PrefixEntry) a).prefix, ((PrefixEntry) b).prefix);
    }
}
