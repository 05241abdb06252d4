/*
 * A read-only ListIterator over an IndexedList that moves a cursor between 0 and the size recorded
 * at construction. next() reads the cursor and then advances it, while previous() steps back and
 * then reads; add and set always throw UnsupportedOperationException.
 */
package app.core;

import java.util.ListIterator;

public final class FixedListIterator extends IteratorBase implements ListIterator {
    /**
     * Captured once, so later growth of the list is never reached by this iterator.
     */
    public final int size;
    public int index;
    public final IndexedList list;

    public FixedListIterator(IndexedList indexedList, int i) {
        super((byte) 2);
        this.list = indexedList;
        int size = indexedList.size();
        // Both ends are allowed: for size 3, a start of 3 is accepted and hasNext() is then false.
        if (i < 0 || i > size) {
            IndexErrors.fail(ScheduledFutureBase.describeIndex(i, size, "index"));
            throw null;
        }
        this.size = size;
        this.index = i;
    }

    public final Object getItem(int i) {
        return this.list.get(i);
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        // Returns the element at the cursor and then increments it, so for index 0 it yields
        // get(0) and leaves index 1.
        if (hasNext()) {
            int i = this.index;
            this.index = i + 1;
            return getItem(i);
        }
        // If noSuchElement returns instead of throwing, the caller receives null.
        IterationErrors.noSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            // Decrements first, so with index 2 it yields get(1) and leaves index 1, keeping
            // next() and previous() symmetric.
            int i = this.index - 1;
            this.index = i;
            return getItem(i);
        }
        IterationErrors.noSuchElement();
        return null;
    }
}
