package app.core;

import java.util.AbstractSet;

// Stand-in for Guava's ImmutableSet base as its one-element set extends it: a set that can't change and can copy
// its items into an array.
public abstract class BaseImmutableSet extends AbstractSet {
    /** Copies the items into target from index 0; returns the index after the last one copied. */
    public abstract int copyInto(Object[] target);
}
