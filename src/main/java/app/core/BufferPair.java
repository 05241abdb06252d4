package app.core;

/** Two buffers kept together, the first and the second. */
public final class BufferPair {
    public final GrowableBuffer first;
    public final GrowableBuffer second;

    public BufferPair(GrowableBuffer first, GrowableBuffer second) {
        this.first = first;
        this.second = second;
    }
}
