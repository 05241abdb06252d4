package app.core;

/** A record whose value DispatchConsumer's mode 0 appends. */
public final class ValueRecord {
    public final long value;

    public ValueRecord(long value) {
        this.value = value;
    }
}
