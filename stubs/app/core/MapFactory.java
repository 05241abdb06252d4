package app.core;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Guava's Maps.newHashMapWithExpectedSize: a hash map sized so the expected entries fit without a rehash.
public final class MapFactory {
    private MapFactory() {
    }

    public static Map create(int expectedSize) {
        return new HashMap((int) (expectedSize / 0.75f) + 1);
    }
}
