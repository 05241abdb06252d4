package app.core;

import java.util.HashSet;

// Stand-in for the hash set Guava's Sets.newHashSetWithExpectedSize makes: the hash multimap's value set for one key (CollectionFactory hands on to it).
public final class IndexedSet extends HashSet {
    private IndexedSet(int capacity) {
        super(capacity);
    }

    public static IndexedSet create(int expectedSize) {
        return new IndexedSet((int) (expectedSize / 0.75f) + 1);
    }
}
