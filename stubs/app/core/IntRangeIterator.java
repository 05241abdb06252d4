package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Stand-in for Kotlin's IntProgressionIterator (step 1) under the name FileWriter reads: hasMore tells whether
// next has another int.
public final class IntRangeIterator implements Iterator<Integer> {
    public final int last;
    public boolean hasMore;
    public int nextValue;

    public IntRangeIterator(int first, int last) {
        this.last = last;
        this.hasMore = first <= last;
        this.nextValue = hasMore ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    public int nextInt() {
        return next();
    }

    @Override
    public Integer next() {
        int value = nextValue;
        if (value == last) {
            if (!hasMore) {
                throw new NoSuchElementException();
            }
            hasMore = false;
        } else {
            nextValue++;
        }
        return value;
    }
}
