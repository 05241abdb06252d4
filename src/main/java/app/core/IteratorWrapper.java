package app.core;

import java.util.Iterator;

/** An iterator that passes every call on to the iterator it wraps. */
public class IteratorWrapper implements Iterator {
    public final Object delegate;

    public IteratorWrapper(Iterator<?> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return ((Iterator) this.delegate).hasNext();
    }

    @Override
    public Object next() {
        return ((Iterator) this.delegate).next();
    }

    @Override
    public void remove() {
        ((Iterator) this.delegate).remove();
    }
}
