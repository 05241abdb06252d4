package app.core;

/**
 * A 512-slot ring of timed float readings, read by SampleLookup.sampleAt. Slot (n % 512) holds the n-th
 * reading: its start time in timestamps (in thousandths of SampleLookup's time unit) and its value in values;
 * each reading covers windowLength from its start. count is how many readings were written in all, and
 * generation changes whenever the ring is rewritten, so a reader can tell a value it read was replaced.
 */
public final class Meter {
    public static final int SIZE = 512;

    public final long[] timestamps = new long[SIZE];
    public final float[] values = new float[SIZE];
    public long windowLength;
    public volatile long count;
    public volatile int generation;
}
