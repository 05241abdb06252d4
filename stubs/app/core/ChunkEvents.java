package app.core;

// Stand-in for media3's media source event dispatcher as a chunk stream reports through it: a track's format changed downstream.
public interface ChunkEvents {
    void downstreamFormatChanged(int trackType, Object trackFormat, int selectionReason, Object selectionData, long mediaTimeUs);
}
