package app.core;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** The items of items after the first skip, read lazily. */
public final class DroppedList implements Sequence {
    public final Sequence items;
    public final int skip;

    public DroppedList(Sequence items, int skip) {
        this.items = items;
        this.skip = skip;
    }

    @Override
    public Iterator iterator() {
        return new SourceIterator(this);
    }
}
