/*
 * Supplies the position queries of a read-only ListIterator from index and size, and rejects add,
 * set and remove. Subclasses must supply next and previous.
 */
package app.core;

import java.util.ListIterator;

/** A read-only list iterator over size items, now standing before index. */
public abstract class ListIteratorBase implements ListIterator {
    /**
     * A gap between items: 0 before the first and size after the last, so hasNext and hasPrevious
     * need no other state.
     */
    public int index;
    public int size;

    public ListIteratorBase(int index, int size) {
        this.index = index;
        this.size = size;
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final int previousIndex() {
        // At index 0 this gives -1, the ListIterator answer when there is no previous element.
        return index - 1;
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
