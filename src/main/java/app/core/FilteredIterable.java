/*
 * A sequence that keeps its source, a predicate and a negate flag; the filtering itself is done by
 * a SequenceIterator, and each iterator() call gives a new one built from this instance.
 */
package app.core;

import java.util.Iterator;

public final class FilteredIterable implements LazySequence {
    public final LazySequence source;
    public final boolean negate;
    public final UnaryFunction predicate;

    public FilteredIterable(LazySequence source, boolean negate, UnaryFunction predicate) {
        this.source = source;
        this.negate = negate;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new SequenceIterator(this);
    }
}
