/*
 * Receives tagged events of three longs, and tagged samples with start and end longs.
 */
package app.core;

public interface EventSink {
    public abstract void recordEvent(long first, long second, long third, String tag);

    public abstract void recordSample(String tag, long value, int kind, Object data, long start, long end);
}
