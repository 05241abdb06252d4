package app.core;

// Stand-in for media3's ChunkSampleStream as its embedded track streams read it: the event dispatcher, the embedded tracks' types and formats, the seek position, whether loading finished or a reset is pending, and the chunk being canceled.
public abstract class ChunkStream {
    public ChunkEvents events;
    public int[] trackTypes;
    public Object[] trackFormats;
    public long seekPosition;
    public boolean loadingFinished;
    public ChunkMarker pendingChunk;

    public abstract boolean isResetPending();
}
