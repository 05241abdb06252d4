package app.core;

import java.util.Collection;

// Stand-in for Guava's Sets.newHashSetWithExpectedSize as the hash multimap makes each key's value set.
public final class CollectionFactory {
    private CollectionFactory() {
    }

    public static Collection create(int expectedSize) {
        return IndexedSet.create(expectedSize);
    }
}
