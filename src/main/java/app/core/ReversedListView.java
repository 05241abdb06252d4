package app.core;

import java.util.AbstractList;
import java.util.List;

/** A read-only reversed view of a list (kotlin's asReversed): index i reads the list's size-1-i. */
public final class ReversedListView extends AbstractList<Object> {
    public final List delegate;

    public ReversedListView(List delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get(int index) {
        return delegate.get(delegate.size() - 1 - index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public java.util.Iterator<Object> iterator() {
        return new ReversedIterator(delegate.listIterator(delegate.size()));
    }
}
