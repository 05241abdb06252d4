package app.core;

/**
 * A record with the time it was made (MultiKeyComparator kind 10 and CompositeComparator kind 5
 * order them newest first). TimedEntry, the name those readers used, is a media segment.
 */
public class TimestampedEntry {
    public final long timestamp;

    public TimestampedEntry(long timestamp) {
        this.timestamp = timestamp;
    }
}
