/*
 * Iterates a list front to back by index, reading size on each hasNext so changes to the list are
 * seen; kind is only stored.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** Walks a list's entries in order (kind 0: the export rows' formats). */
public final class EntryIterator implements Iterator {
    public final List entries;
    public final byte kind;
    private int index;

    public EntryIterator(List entries, byte kind) {
        this.entries = entries;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < entries.size();
    }

    @Override
    public Object next() {
        // Past the end, next throws NoSuchElementException instead of letting the list's get fail.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return entries.get(index++);
    }
}
