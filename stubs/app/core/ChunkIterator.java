package app.core;

// Stand-in for media3's MediaChunkIterator under the name BandwidthTrackSelection gives it: moves to the next chunk a
// track has ahead (false when there is none) and tells that chunk's two bounds.
public interface ChunkIterator {
    boolean next();

    long startTimeUs();

    long endTimeUs();
}
