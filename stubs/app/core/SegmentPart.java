package app.core;

// Stand-in for media3's HLS media playlist Part (MediaPlaylist's trailing parts, which it casts under the name it
// also gives its ServerControl, another class).
public final class SegmentPart extends SegmentBase {
    public SegmentPart(long relativeStartUs, long durationUs) {
        super(relativeStartUs, durationUs);
    }
}
