package app.core;

import java.util.Comparator;

/** A comparator that can give the ordering reversed. */
public abstract class OrderingBase implements Comparator {
    public OrderingBase(int kind) {
    }

    /** The same ordering, reversed. */
    public abstract OrderingBase reverse();
}
