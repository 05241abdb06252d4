package app.core;

import java.util.Comparator;
import java.util.Iterator;

/**
 * An immutable map sorted by its comparator: insert and remove give a new map and leave this one
 * as it was; iterating gives its entries (Map.Entry) in key order.
 */
public abstract class SortedMapBase implements Iterable {
    public abstract Comparator comparator();

    public abstract boolean containsKey(Object key);

    public abstract Object firstKey();

    public abstract Object lastKey();

    public abstract Object get(LookupKey key);

    public abstract SortedMapBase insert(Object key, Object value);

    public abstract SortedMapBase remove(Object key);

    public abstract boolean isEmpty();

    public abstract int size();

    @Override
    public abstract Iterator iterator();

    /** The entries from key on (from the first key not below it). */
    public abstract Iterator iteratorFrom(Object key);
}
