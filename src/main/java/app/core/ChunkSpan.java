package app.core;

/**
 * A media file's chunk index (EntryCache merges them): for each chunk its size in bytes, its byte offset, its
 * duration and its start time, the four arrays of one length.
 */
public class ChunkSpan {
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durations;
    public final long[] times;

    public ChunkSpan(int[] sizes, long[] offsets, long[] durations, long[] times) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durations = durations;
        this.times = times;
    }
}
