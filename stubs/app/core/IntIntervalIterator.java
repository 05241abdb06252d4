package app.core;

import java.util.Iterator;

// Stand-in for kotlin.ranges.IntProgressionIterator (step 1) as a file reads it: hasNext is a field.
public final class IntIntervalIterator implements Iterator<Integer> {
    private final int last;
    private int next;
    public boolean hasNext;

    public IntIntervalIterator(int first, int last) {
        this.last = last;
        this.next = first;
        this.hasNext = first <= last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    /**
     * Once exhausted, this keeps returning a value where Kotlin's iterator throws
     * NoSuchElementException.
     */
    public int nextInt() {
        int value = next;
        if (value == last) {
            hasNext = false;
        } else {
            next++;
        }
        return value;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
