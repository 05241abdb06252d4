package app.core;

import java.util.Iterator;

/**
 * A collection's items as a sequence that can be walked again (kind 1: an Iterable's, Kotlin's asSequence).
 */
public final class IterableSequence implements ItemSequence {
    public final byte kind;
    public final Object source;

    public IterableSequence(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return ((Iterable) this.source).iterator();
    }
}
