/*
 * write skips byteCount bytes from the source buffer, so callers see them consumed; timeout is
 * Timeout.NONE, and close and flush do nothing.
 */
package app.core;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

// Sink that discards everything written to it.
public final class NullDataSink implements Sink {
    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void write(Buffer source, long byteCount) throws java.io.IOException {
        source.getClass();
        source.skip(byteCount);
    }

    @Override
    public final void flush() {
    }
}
