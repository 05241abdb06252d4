/*
 * A read-only ListIterator over positions 0 up to size. The index field always holds the position
 * of the next element, and subclasses read and move it to supply the elements.
 */
package app.core;

import java.util.ListIterator;

/**
 * Read-only list iterator over positions 0 until size, starting at index. Subclasses supply the
 * elements; add, set and remove are not supported.
 */
public abstract class IndexedListIterator implements ListIterator {
    public int index;
    public final int size;

    public IndexedListIterator(int index, int size) {
        this.index = index;
        this.size = size;
    }

    @Override
    public final boolean hasNext() {
        // With index equal to size, no element is left; an iterator made with index 0 and size 0
        // has neither a next nor a previous element.
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final int previousIndex() {
        // Gives -1 when index is 0, the start of the list.
        return this.index - 1;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
