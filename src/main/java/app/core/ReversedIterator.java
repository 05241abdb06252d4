package app.core;

import java.util.Iterator;
import java.util.ListIterator;

/** The iterator of a ReversedListView: walks delegate, a list iterator started at the end, backwards. */
public final class ReversedIterator implements Iterator<Object> {
    public final ListIterator delegate;

    public ReversedIterator(ListIterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasPrevious();
    }

    @Override
    public Object next() {
        return delegate.previous();
    }
}
