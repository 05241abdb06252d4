package app.core;

/**
 * Adds no members, so its behavior is whatever BaseSink does with the given delegate.
 */
public final class SupabaseSinkWrapper extends BaseSink {

    public SupabaseSinkWrapper(SinkDelegate sink) {
        super(sink);
    }
}
