package app.core;

/**
 * A fixed-capacity circular buffer: size elements are held in elements, the oldest at index head,
 * wrapping around at capacity.
 */
public final class RingBuffer {
    public final Object[] elements;
    public final int capacity;
    public int head;
    public int size;

    public RingBuffer(int capacity) {
        this.capacity = capacity;
        this.elements = new Object[capacity];
    }
}
