package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Stand-in for Kotlin's IntProgressionIterator under its raw name: c whether a value is left, nextInt the next one.
public final class fz2 implements Iterator<Integer> {
    private final int last;
    private final int step;
    private int next;
    public boolean c;

    public fz2(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.c = step > 0 ? first <= last : first >= last;
        this.next = c ? first : last;
    }

    public int nextInt() {
        if (!c) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            c = false;
        } else {
            next += step;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return c;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
