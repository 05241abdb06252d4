package a.o;

/**
 * One track of an MP4 stream as its seek map (Mp4SeekMap) reads it: its sample table.
 */
public final class Mp4SeekTrack {
    public final TrackSampleTable b;

    public Mp4SeekTrack(TrackSampleTable sampleTable) {
        this.b = sampleTable;
    }
}
