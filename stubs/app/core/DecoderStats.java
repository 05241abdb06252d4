package app.core;

// Stand-in for media3's DecoderCounters: counts of a decoder's work, read under the object's lock.
public final class DecoderStats {
    public int decoderInitCount;
    public int decoderReleaseCount;
    public int renderedOutputBufferCount;
    public int skippedOutputBufferCount;
    public int droppedBufferCount;
}
