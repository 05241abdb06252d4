package app.core.dash;

// Stand-in for media3's DASH RangedUri under the name ArtistAlbumEntry gives it (app.core.TimeRange is a two-long
// pair): a byte range (start, length) of the address it is resolved against.
public final class TimeRange {
    public final long start;
    public final long length;
    public final String reference;

    public TimeRange(long start, long length, String reference) {
        this.start = start;
        this.length = length;
        this.reference = reference;
    }
}
