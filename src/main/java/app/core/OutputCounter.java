package app.core;

/**
 * Writes to another {@link ByteSink} while counting the bytes written and the bytes remaining.
 */
public final class OutputCounter {

    public final ByteSink sink;

    /** The number of bytes remaining that can be written to {@link #sink}. */
    public int remaining;

    /** The number of bytes written so far to {@link #sink}. */
    public int written;

    public OutputCounter(ByteSink sink, int remaining) {
        this.sink = sink;
        this.remaining = remaining;
    }

    public final void writeBytes(byte[] bytes, int off, int len) {
        // The counters change only after sink.write returns, so a throwing write leaves them
        // untouched.
        sink.write(bytes, off, len);
        remaining -= len;
        written += len;
    }
}
