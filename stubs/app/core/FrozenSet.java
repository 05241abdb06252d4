package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;

// Stand-in for Guava's ImmutableSet as AudioProfile keeps its channel masks: a copy, in first-seen
// order and without repeats, that can't change.
public final class FrozenSet extends BaseImmutableSet {
    private final Object[] items;

    private FrozenSet(Object[] items) {
        this.items = items;
    }

    public static FrozenSet copyOf(Collection items) {
        return new FrozenSet(new LinkedHashSet(items).toArray());
    }

    public Iterator unmodifiableIterator() {
        return Collections.unmodifiableList(Arrays.asList(items)).iterator();
    }

    @Override
    public Iterator iterator() {
        return unmodifiableIterator();
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public int copyInto(Object[] target) {
        System.arraycopy(items, 0, target, 0, items.length);
        return items.length;
    }
}
