package app.core;

// Stand-in under an obfuscated name for media3's ChunkIndex: a stream's chunks, each with its byte size and offset and
// its duration and start time in microseconds, as a segment index describes them.
public final class mk0 implements SeekMap {
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;

    public mk0(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        int last = timesUs.length - 1;
        return last < 0 ? 0 : timesUs[last] + durationsUs[last];
    }
}
