package app.core;

/** Builds a primitive array: grows its storage on demand and hands out a copy of what it holds. */
public abstract class ArrayAccumulator {
    /** A copy of the values added so far. */
    public abstract Object build();

    /** Makes room for at least capacity values. */
    public abstract void ensureCapacity(int capacity);

    /** The number of values added so far. */
    public abstract int getPosition();
}
