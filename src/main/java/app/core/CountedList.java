/*
 * Pairs a sequence with a count; iteration goes through a SourceIterator built over this wrapper,
 * which reads both fields.
 */
package app.core;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** The first limit items of items, read lazily. */
public final class CountedList implements Sequence {
    public final Sequence items;
    public final int limit;

    public CountedList(Sequence items, int limit) {
        this.items = items;
        this.limit = limit;
    }

    @Override
    public Iterator iterator() {
        return new SourceIterator(this);
    }
}
