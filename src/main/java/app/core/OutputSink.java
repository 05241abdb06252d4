/*
 * An okio Sink with two modes chosen by the kind byte. Kind 0 wraps another OutputSink in a
 * WatchdogTimeout: write, flush and close each enter the timeout, delegate, then exit, turning a
 * timed-out call into the timeout's exception. Any other kind writes straight to an OutputStream,
 * checking an okio Timeout before each segment. What first and second hold depends on kind, so the
 * constructor arguments must match the mode.
 */
package app.core;

import java.io.IOException;
import java.io.OutputStream;

public final class OutputSink implements okio.Sink {
    /**
     * 0 selects the watchdog-wrapped sink; any other value selects the OutputStream mode.
     */
    public final byte kind;
    /**
     * Kind 0: the WatchdogTimeout; otherwise the OutputStream.
     */
    public final Object first;
    /**
     * Kind 0: the wrapped OutputSink; otherwise the okio Timeout checked on each write.
     */
    public final Object second;

    public OutputSink(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final okio.Timeout timeout() {
        switch (this.kind) {
            case 0:
                return (WatchdogTimeout) this.first;
            default:
                return (okio.Timeout) this.second;
        }
    }

    @Override
    public final void close() {
        try {
            byte kind = this.kind;
            Object first = this.first;
            switch (kind) {
                case 0:
                    {
                        WatchdogTimeout timeout = (WatchdogTimeout) first;
                        OutputSink target = (OutputSink) this.second;
                        // enter starts the watchdog before delegating; exit reports whether it
                        // fired during the call.
                        timeout.enter();
                        try {
                            try {
                                // Lets the IOException handler compile; the inner sink does not declare it.
                                if (false) {
                                    throw (IOException) null;
                                }
                                target.close();
                            } catch (IOException e) {
                                // When the timeout fired, the IOException is replaced by the
                                // timeout's exception wrapping it; otherwise the original is
                                // rethrown.
                                throw timeout.exit() ? timeout.timeoutException(e) : e;
                            }
                        } catch (Throwable e) {
                            timeout.exit();
                            throw e;
                        }
                        // A call that finished normally still fails, with no cause, if the timeout
                        // fired while it ran.
                        if (timeout.exit()) {
                            throw timeout.timeoutException(null);
                        }
                        return;
                    }
                default:
                    ((OutputStream) first).close();
                    return;
            }
        } catch (Throwable thrown) {
            // Checked exceptions leave the method unchanged even though close declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void write(okio.Buffer buffer, long j) {
        try {
            byte kind = this.kind;
            Object first = this.first;
            Object second = this.second;
            switch (kind) {
                case 0:
                    // Throws unless 0 <= j <= buffer size.
                    BoundsChecks.checkOffsetAndCount(buffer.size(), 0L, j);
                    while (j > 0L) {
                        okio.Segment segment = buffer.head;
                        long toWrite = 0L;
                        while (true) {
                            // Collects whole segments until 64 KiB or the remaining count is reached.
                            if (toWrite < 65536L) {
                                // Example with 8192-byte segments and j = 100000: eight segments
                                // reach 65536, which is written and leaves 34464; the next round
                                // stops at five segments (40960 >= 34464) and writes exactly
                                // 34464.
                                toWrite += (long) (segment.limit - segment.pos);
                                if (toWrite < j) {
                                    segment = segment.next;
                                    continue;
                                }
                                toWrite = j;
                            }
                            WatchdogTimeout timeout = (WatchdogTimeout) first;
                            OutputSink target = (OutputSink) second;
                            timeout.enter();
                            try {
                                try {
                                    // Lets the IOException handler compile; the inner sink does not declare it.
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    // The wrapped sink consumes toWrite bytes from the buffer, so
                                    // the next round rescans from the new head.
                                    target.write(buffer, toWrite);
                                } catch (IOException e) {
                                    throw timeout.exit() ? timeout.timeoutException(e) : e;
                                }
                            } catch (Throwable e) {
                                timeout.exit();
                                throw e;
                            }
                            if (timeout.exit()) {
                                throw timeout.timeoutException(null);
                            }
                            // break leaves only the segment scan; the outer loop repeats until j
                            // reaches 0.
                            j -= toWrite;
                            break;
                        }
                    }
                    return;
                default:
                    BoundsChecks.checkOffsetAndCount(buffer.size(), 0L, j);
                    while (j > 0L) {
                        ((okio.Timeout) second).throwIfReached();
                        // Each pass writes only from the current head segment.
                        okio.Segment segment = buffer.head;
                        // Example: j = 10000 with 8192 readable bytes writes 8192 now and 1808
                        // from the next segment.
                        int count = (int) Math.min(j, segment.limit - segment.pos);
                        ((OutputStream) first).write(segment.data, segment.pos, count);
                        // Advancing pos and shrinking the buffer size by count keep the buffer in
                        // step with what the stream took.
                        int pos = segment.pos += count;
                        long written = count;
                        j -= written;
                        buffer.setSize$okio(buffer.size() - written);
                        // A drained head segment is unlinked and returned to the pool.
                        if (pos == segment.limit) {
                            buffer.head = segment.pop();
                            okio.SegmentPool.recycle(segment);
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            byte kind = this.kind;
            Object first = this.first;
            switch (kind) {
                case 0:
                    {
                        WatchdogTimeout timeout = (WatchdogTimeout) first;
                        OutputSink target = (OutputSink) this.second;
                        timeout.enter();
                        try {
                            try {
                                // Lets the IOException handler compile; the inner sink does not declare it.
                                if (false) {
                                    throw (IOException) null;
                                }
                                target.flush();
                            } catch (IOException e) {
                                throw timeout.exit() ? timeout.timeoutException(e) : e;
                            }
                        } catch (Throwable e) {
                            timeout.exit();
                            throw e;
                        }
                        if (timeout.exit()) {
                            throw timeout.timeoutException(null);
                        }
                        return;
                    }
                default:
                    ((OutputStream) first).flush();
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.sink(" + ((OutputSink) this.second) + ")";
            default:
                return "sink(" + ((OutputStream) this.first) + ")";
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable escapes as is; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
