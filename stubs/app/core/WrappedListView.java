package app.core;

import java.util.AbstractList;
import java.util.List;

// Stand-in for Guava's wrapped list of a list multimap: one key's values, kept in step with the multimap's count;
// the key's list goes into the multimap with its first value and out with its last.
public class WrappedListView extends AbstractList {
    public final MapBasedMultimap multimap;
    public final Object key;
    public final List delegate;
    public final Object ancestor;

    public WrappedListView(MapBasedMultimap multimap, Object key, List delegate, Object ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
    }

    @Override
    public Object get(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Object set(int index, Object value) {
        return delegate.set(index, value);
    }

    @Override
    public void add(int index, Object value) {
        delegate.add(index, value);
        multimap.totalSize++;
        if (delegate.size() == 1) multimap.map2.put(key, delegate);
    }

    @Override
    public Object remove(int index) {
        Object removed = delegate.remove(index);
        multimap.totalSize--;
        if (delegate.isEmpty()) multimap.map2.remove(key);
        return removed;
    }
}
