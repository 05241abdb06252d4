package app.core;

import com.google.common.collect.UnmodifiableListIterator;

import java.io.Serializable;
import java.util.AbstractList;

// Stand-in for Guava's ImmutableList base as its array-backed list extends it: a list that can't change, can copy
// its items into an array and may expose the array it keeps them in.
public abstract class BaseImmutableList extends AbstractList implements Serializable {
    public final byte kind;

    public BaseImmutableList(byte kind) {
        this.kind = kind;
    }

    /** The list of the first size items of the array, which it keeps (the caller no longer writes into it). */
    public static BaseImmutableList fromArray(int size, Object[] items) {
        return size == 0 ? ImmutableObjectList.EMPTY : new ImmutableEntryList(items, size);
    }

    /** Copies the items into target from index 0; returns the index after the last one copied. */
    public abstract int copyInto(Object[] target);

    /** Copies the items into target from index offset; returns the index after the last one copied. */
    public int copyIntoArray(int offset, Object[] target) {
        int n = size();
        for (int i = 0; i < n; i++) {
            target[offset + i] = get(i);
        }
        return offset + n;
    }

    /** The array the items are kept in. */
    public abstract Object[] internalArray();

    @Override
    public UnmodifiableListIterator listIterator(int index) {
        return new IndexedSource(this, index);
    }
}
