package app.core;

/**
 * One song of the phone's library as the library rows group it: the track, its disc order (sorted on before
 * the track number and title), the album key the media store gives it (null: grouped by album title and
 * artist), the album's own artist (null: the track's artists) and when it was added; its id and name are the
 * track's.
 */
public final class TrackEntry3 {
    public final Track track;
    public final int order;
    public final String albumKey;
    public final String albumArtist;
    public final long addedAt;
    public final String id;
    public final String name;

    public TrackEntry3(Track track, int order, String albumKey, String albumArtist, long addedAt) {
        this.track = track;
        this.order = order;
        this.albumKey = albumKey;
        this.albumArtist = albumArtist;
        this.addedAt = addedAt;
        this.id = track.trackId;
        this.name = track.title;
    }
}
