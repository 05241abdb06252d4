package app.core;

import java.util.Iterator;

/** Passes through the items of delegate, each turned by map. */
public abstract class DelegatingIterator implements Iterator {
    public final Iterator delegate;

    public DelegatingIterator(Iterator delegate) {
        // getClass() throws NullPointerException on a null delegate, so the failure comes at
        // construction instead of on first use.
        delegate.getClass();
        this.delegate = delegate;
    }

    public abstract Object map(Object value);

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        return map(delegate.next());
    }

    @Override
    public final void remove() {
        // Removes the source item last returned by the delegate, not its mapped value.
        delegate.remove();
    }
}
