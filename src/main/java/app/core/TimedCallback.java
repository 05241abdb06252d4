/*
 * Single-method callback that takes a long timestamp and a ParsableByteArray.
 */
package app.core;

public interface TimedCallback {
    void consume(long timestamp, ParsableByteArray mmdParser);
}
