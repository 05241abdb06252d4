package app.core;

import java.util.AbstractList;

// Stand-in for Guava's ImmutableList base as its array-backed list extends it: a list that can't change, can copy
// its items into an array and may expose the array it keeps them in.
public abstract class BaseImmutableList extends AbstractList {
    public final byte kind;

    public BaseImmutableList(byte kind) {
        this.kind = kind;
    }

    /** Copies the items into target from index 0; returns the index after the last one copied. */
    public abstract int copyInto(Object[] target);

    /** The array the items are kept in. */
    public abstract Object[] internalArray();
}
