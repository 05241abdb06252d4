package app.core;

/**
 * The BaseIndexedMap callers create, sized by an initial capacity.
 */
public final class IndexedMap extends BaseIndexedMap {
    public IndexedMap(int capacity) {
        super(capacity);
    }
}
