package app.core;

/** A growable list of ints backed by an array; starts with room for capacity values. */
public final class IntArrayList {
    public int[] content;
    public int size;

    public IntArrayList(int capacity) {
        this.content = new int[capacity];
    }
}
