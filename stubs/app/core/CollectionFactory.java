package app.core;

import java.util.Collection;
import java.util.HashSet;

// Stand-in for Guava's Sets.newHashSetWithExpectedSize as the hash multimap makes each key's value set.
public final class CollectionFactory {
    private CollectionFactory() {
    }

    public static Collection create(int expectedSize) {
        return new HashSet((int) (expectedSize / 0.75f) + 1);
    }
}
