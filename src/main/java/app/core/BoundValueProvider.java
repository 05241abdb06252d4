/*
 * Carries a fixed value and a kind tag: transform returns the value whatever the input, and invoke
 * ignores its argument.
 */
package app.core;

public final class BoundValueProvider implements Transformer, Callback4 {
    public final byte kind;
    public final Object value;

    /**
     * Sets kind to 2; the event time and the long argument are not stored.
     */
    public BoundValueProvider(PlaybackEventTime eventTime, Object obj, long j) {
        this.kind = (byte) 2;
        this.value = obj;
    }

    @Override
    public final void invoke(Object obj) {
        // Nothing to do for this event.
    }

    @Override
    public final Object transform(ComponentContext input) {
        return this.value;
    }

    public BoundValueProvider(Object obj, byte b) {
        this.kind = b;
        this.value = obj;
    }
}
