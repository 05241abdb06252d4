package app.core.dash;

// Stand-in for media3's DASH SingleSegmentBase under the name ArtistAlbumEntry gives it (app.core.RangeInfo is
// Compose's progress range): where the segment index starts and its length (end).
public final class RangeInfo {
    public final long start;
    public final long end;

    public RangeInfo(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
