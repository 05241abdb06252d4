package app.core;

import java.util.List;

/**
 * An album page as the app shows it: the album, its tracks, the continuation of the track list
 * (null at the end), the page's web address and its encoded page token.
 */
public final class AlbumData {
    public final SongCollection album;
    public final List<Track> tracks;
    public final String continuation;
    public final String sourceUrl;
    public final String token;
    /** The album and its description under the names other lines read (UiBlock kind 3, ActionFunction kind 1). */
    public final SongCollection group;
    public final String description;

    public AlbumData(SongCollection album, List<Track> tracks, String continuation, String sourceUrl, String token) {
        this.album = album;
        this.tracks = tracks;
        this.continuation = continuation;
        this.sourceUrl = sourceUrl;
        this.token = token;
        this.group = album;
        this.description = album != null ? album.description : null;
    }
}
