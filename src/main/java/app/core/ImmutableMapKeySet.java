/*
 * Presents a Guava ImmutableMap as a read-only collection. Size and membership come from the map,
 * while iteration, copying and tags() come from the supplied entry list, so the two must describe
 * the same keys.
 */
package app.core;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.Iterator;

public final class ImmutableMapKeySet extends ImmutableCollectionBase {
    public final transient ImmutableMap map;
    public final transient ImmutableEntryList entries;

    public ImmutableMapKeySet(ImmutableMap map, ImmutableEntryList entries) {
        this.map = map;
        this.entries = entries;
    }

    public final BaseImmutableList tags() {
        return entries;
    }

    public final int copyIntoArray(int index, Object[] target) {
        return entries.copyIntoArray(index, target);
    }

    public final boolean contains(Object value) {
        // A value counts as present exactly when the map maps it to something non-null.
        return map.get(value) != null;
    }

    public final boolean isPartialView() {
        return true;
    }

    public final UnmodifiableListIterator iteratorImpl() {
        return entries.listIterator(0);
    }

    public final Iterator iterator() {
        return iteratorImpl();
    }

    public final int size() {
        return map.size();
    }
}
