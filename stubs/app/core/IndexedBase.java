package app.core;

import com.google.common.collect.UnmodifiableListIterator;

import java.util.NoSuchElementException;

// Stand-in for Guava's AbstractIndexedListIterator: a list iterator over positions 0 until size that asks its subclass
// for the element at each one.
public abstract class IndexedBase extends UnmodifiableListIterator {
    /**
     * Both fields are public here and position can be assigned from outside, unlike Guava's
     * AbstractIndexedListIterator, where size and position are private.
     */
    public final int size;
    public int position;

    public IndexedBase(int size, int position) {
        if (position < 0 || position > size) throw new IndexOutOfBoundsException(ScheduledFutureBase.describeIndex(position, size, "index"));
        this.size = size;
        this.position = position;
    }

    public abstract Object itemAt(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return itemAt(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) throw new NoSuchElementException();
        return itemAt(--position);
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }
}
