/*
 * Shared zero-length int and Object arrays, created once when the class loads.
 */
package app.core;

public abstract class EmptyArrays {
    public static final int[] EMPTY_INTS;
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    static {
        new IntArrayList(0);
        EMPTY_INTS = new int[0];
    }
}
