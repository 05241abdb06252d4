package a.o;

/**
 * A map of seek points in a stream an extractor reads (Mp4SeekMap): whether it can seek at all, the points
 * around a time, and the stream's duration.
 */
public interface StreamSeekMap {
    /** Whether the stream can be seeked. */
    boolean c();

    /** The seek points around a time, in microseconds. */
    SeekPoints e(long timeUs);

    /** The duration in microseconds. */
    long g();
}
