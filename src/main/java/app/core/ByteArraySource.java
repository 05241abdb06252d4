/*
 * Serves the UTF-8 bytes of a string as a byte source read forward from a single position; every
 * method is synchronized on the instance, so reads and position or end checks don't interleave.
 */
package app.core;

import java.nio.charset.StandardCharsets;

public final class ByteArraySource implements ByteSource {
    public final byte[] bytes;
    public int position;

    public ByteArraySource(String inputMessage) {
        this.bytes = inputMessage.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public synchronized long getPosition() {
        return this.position;
    }

    @Override
    public synchronized boolean isEnded() {
        return this.position >= this.bytes.length;
    }

    @Override
    public synchronized void close() {
    }

    @Override
    public synchronized long getSize() {
        return this.bytes.length;
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int length) {
        int count;
        // The buffer must hold length bytes from offset onward, or the call throws before anything
        // is copied.
        if (!((buffer.length - offset) >= length)) {
            throw new IllegalArgumentException("Buffer length too small.");
        }
        if (length == 0) {
            return 0;
        }
        if (this.position == this.bytes.length) {
            return 0;
        }
        // Copies only what remains: with 10 bytes, position 8 and length 5, count is 2, position
        // ends at 10 and isEnded becomes true.
        count = Math.min(length, this.bytes.length - this.position);
        for (int i = 0; i < count; i++) {
            buffer[offset + i] = this.bytes[this.position];
            this.position++;
        }
        return count;
    }

    @Override
    public synchronized void rewind() {
    }
}
