package app.core;

import java.util.LinkedHashMap;

/**
 * A keyed map that keeps its entries in insertion order; callers lock on the map itself around reads.
 */
public class BaseIndexedMap extends LinkedHashMap {
    public BaseIndexedMap(int capacity) {
        super(capacity);
    }
}
