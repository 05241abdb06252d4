package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a range of a range table in order (kind 3: an ArrayRangeSet's keys from its start to its end). */
public final class IndexedIterator implements Iterator {
    public final ArrayRangeSet set;
    public final byte kind;
    public int position;

    public IndexedIterator(ArrayRangeSet set, byte kind) {
        this.set = set;
        this.kind = kind;
        this.position = set.getStart();
    }

    @Override
    public boolean hasNext() {
        return position < set.getEnd();
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return set.table.keys[position++];
    }
}
