/*
 * Immutable pair of any value and the timestamp given to the constructor.
 */
package app.core;

final class TimedValue {
    public final long timestamp;
    public final Object value;

    public TimedValue(Object value, long timestamp) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
