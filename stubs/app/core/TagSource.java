package app.core;

import com.google.common.collect.UnmodifiableListIterator;

import java.util.NoSuchElementException;

// Stand-in for Guava's empty list iterator (ImmutableList's EMPTY_ITR, DefaultTag.defaultSource): it has no element either way.
public final class TagSource extends UnmodifiableListIterator<Object> {
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public Object previous() {
        throw new NoSuchElementException();
    }

    @Override
    public int nextIndex() {
        return 0;
    }

    @Override
    public int previousIndex() {
        return -1;
    }
}
