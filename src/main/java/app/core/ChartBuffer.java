package app.core;

/** ChartController's buffer, made with a capacity; nothing in the tree reads it, so it holds only that capacity. */
public final class ChartBuffer {
    public final int capacity;

    public ChartBuffer(int capacity) {
        this.capacity = capacity;
    }
}
