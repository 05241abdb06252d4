package app.core;

import java.nio.ByteBuffer;

/**
 * A sample on its way into a decoder: its bytes, its time and its flags (1 a key frame, 4 the end of
 * the stream, 1 << 28 and 1 << 30 samples that are not decoded alone).
 */
public class InputBuffer {
    public ByteBuffer data;
    public long timeUs;
    public int flags;
    /** How a too-small data buffer is replaced: 1 from the heap, 2 direct; 0 refuses to grow. */
    public final int replacementMode;

    public InputBuffer(int replacementMode) {
        this.replacementMode = replacementMode;
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    /** Makes room for length more bytes after the position, keeping the bytes already written. */
    public final void ensureCapacity(int length) {
        ByteBuffer current = data;
        if (current == null) {
            data = allocate(length);
            return;
        }
        int needed = current.position() + length;
        if (current.capacity() >= needed) {
            return;
        }
        ByteBuffer larger = allocate(needed);
        current.flip();
        larger.put(current);
        data = larger;
    }

    private ByteBuffer allocate(int capacity) {
        if (replacementMode == 1) return ByteBuffer.allocate(capacity);
        if (replacementMode == 2) return ByteBuffer.allocateDirect(capacity);
        throw new IllegalStateException("Buffer too small (" + (data == null ? 0 : data.capacity()) + " < " + capacity + ")");
    }

    /** Empties the buffer for the next sample. */
    public void reset() {
        flags = 0;
        if (data != null) {
            data.clear();
        }
    }
}
