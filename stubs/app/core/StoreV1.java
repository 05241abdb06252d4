package app.core;

// Stand-in for media3's HLS media playlist Segment under the name the tree gives it (MediaPlaylist's segments).
public final class StoreV1 extends SegmentBase {
    public StoreV1(long relativeStartUs, long durationUs) {
        super(relativeStartUs, durationUs);
    }
}
