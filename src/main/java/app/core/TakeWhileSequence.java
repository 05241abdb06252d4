package app.core;

import java.util.Iterator;

/** The items of sequence b up to the first that fails predicate c (SequenceIterator mode 1 walks it). */
public final class TakeWhileSequence implements LazySequence {
    public final LazySequence b;
    public final Object c;

    public TakeWhileSequence(LazySequence b, Object c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public Iterator iterator() {
        return new SequenceIterator(this);
    }
}
