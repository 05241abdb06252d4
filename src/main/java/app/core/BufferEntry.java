/*
 * Pairs an integer type tag with a ByteBuffer, both fixed at construction.
 */
package app.core;

import java.nio.ByteBuffer;

public final class BufferEntry {
    public final ByteBuffer buffer;
    public final int type;

    public BufferEntry(int i, ByteBuffer byteBuffer) {
        this.type = i;
        this.buffer = byteBuffer;
    }
}
