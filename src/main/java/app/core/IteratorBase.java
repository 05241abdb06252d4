package app.core;

import java.util.Iterator;

/** An iterator that can't remove; kind tells which of the iterators built on it this is. */
public abstract class IteratorBase implements Iterator {
    public final byte kind;

    public IteratorBase(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
