package app.core;

/**
 * One open stream that a StreamFactory builds per key.
 */
public interface StreamHandle {
}
