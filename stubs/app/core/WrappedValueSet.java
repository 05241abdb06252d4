package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

// Stand-in for Guava's wrapped set of a set multimap: one key's values, kept in step with the multimap's count; the
// key's set goes into the multimap with its first value and out with its last.
public final class WrappedValueSet extends AbstractSet {
    public final MapBasedMultimap multimap;
    public final Object key;
    public final Set delegate;

    public WrappedValueSet(MapBasedMultimap multimap, Object key, Set delegate) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = delegate;
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public boolean contains(Object value) {
        return delegate.contains(value);
    }

    @Override
    public boolean add(Object value) {
        if (!delegate.add(value)) return false;
        multimap.totalSize++;
        if (delegate.size() == 1) multimap.map2.put(key, delegate);
        return true;
    }

    @Override
    public Iterator iterator() {
        Iterator values = delegate.iterator();
        return new Iterator() {
            public boolean hasNext() {
                return values.hasNext();
            }

            public Object next() {
                return values.next();
            }

            public void remove() {
                values.remove();
                multimap.totalSize--;
                if (delegate.isEmpty()) multimap.map2.remove(key);
            }
        };
    }
}
