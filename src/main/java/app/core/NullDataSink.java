package app.core;

// Sink that discards everything written to it.
public final class NullDataSink implements ByteSink {
    @Override
    public final SinkTimeout timeout() {
        return SinkTimeout.NONE;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void write(long byteCount, SegmentBuffer source) {
        // Fails fast on a null source before anything is consumed.
        source.getClass();
        // Consumes the bytes so the source advances exactly as a real write would.
        source.skip(byteCount);
    }

    @Override
    public final void flush() {
    }
}
