package app.core;

import java.util.Iterator;

// Stand-in for kotlin.ranges.IntRange (start until end, MathUtils.createRange) under the name a file iterates it by.
public class IntInterval implements Iterable<Integer> {
    public final int first;
    public final int last;

    public IntInterval(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntIntervalIterator(first, last);
    }
}
