package app.core;

/** A byte buffer that starts at the given capacity. */
public final class GrowableBuffer {
    public byte[] data;

    public GrowableBuffer(int capacity) {
        this.data = new byte[capacity];
    }
}
