package app.core;

/**
 * One open stream that a StreamFactory builds per key. Closed when read (AnimationUtilsKt's readToBuffer reads a
 * response body through it): its source holds the bytes that have come in.
 */
public interface StreamHandle extends java.io.Closeable {
    okio.Buffer getSource();
}
