/*
 * Declares a position-based buffer: bulk byte transfers through a ByteBuffer, absolute int and
 * short stores, a settable position and limit, range copies using long offsets, and accessors for
 * the backing objects.
 */
package app.core;

import java.nio.ByteBuffer;

public interface StreamBuffer {
    public void writeBytes(int byteCount, ByteBuffer src);

    public void readBytes(int byteCount, ByteBuffer dst);

    public void setIntAt(int position, int value);

    public void setShortAt(int position, int value);

    public void skip(int byteCount);

    public boolean hasRemaining();

    public void copyRange(long sourceOffset, int length, long targetOffset);

    public void reset();

    public void flush();

    public int position();

    public void setPosition(int newPosition);

    public void setLimit(int limit);

    public int compareAndSwapInt(int position, int expected, int newValue);

    /**
     * These three accessors return Object, so callers must cast to whatever type an implementation
     * holds.
     */
    public Object getBuffer();

    public Object getArray();

    public Object getRawBuffer();

    public void writeInts(int first, int second, int third, int fourth, int fifth);

    public int indexOf(int from, int sub);
}
