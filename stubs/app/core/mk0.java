package app.core;

// Stand-in under an obfuscated name for media3's ChunkIndex: a stream's chunk index (ChunkSpan, durations and start
// times in microseconds), as a segment index describes it, seekable over the chunks.
public final class mk0 extends ChunkSpan implements SeekMap {

    public mk0(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        super(sizes, offsets, durationsUs, timesUs);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        int last = times.length - 1;
        return last < 0 ? 0 : times[last] + durations[last];
    }
}
