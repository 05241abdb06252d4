package app.core;

/**
 * Adds nothing to BaseSink beyond passing the target through.
 */
public final class SimpleSink extends BaseSink {
    public SimpleSink(SinkTarget target) {
        super(target);
    }
}
