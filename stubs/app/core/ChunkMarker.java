package app.core;

// Stand-in for media3's BaseMediaChunk as an embedded track stream reads it: the index of the chunk's first sample in each track's queue.
public interface ChunkMarker {
    int firstSampleIndex(int trackIndex);
}
