package app.core;

// Stand-in for media3's PsExtractor.PesReader as PsExtractor keeps one a stream id: the stream's reader, a bit reader over the
// PES header's flags and timestamps, whether the packet has a PTS and a DTS, whether a DTS has seeded the adjuster since the
// last seek, and the adjuster.
public final class PesReader {
    public final MediaEventListener2 reader;
    public final TimestampAdjuster timestampAdjuster;
    public final BitReader bitReader = new BitReader(64, new byte[64]);
    public boolean hasPts;
    public boolean hasDts;
    public boolean timestampAdjusted;

    public PesReader(MediaEventListener2 reader, TimestampAdjuster timestampAdjuster) {
        this.reader = reader;
        this.timestampAdjuster = timestampAdjuster;
    }
}
