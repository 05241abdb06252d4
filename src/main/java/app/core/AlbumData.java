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

    public AlbumData(SongCollection album, List<Track> tracks, String continuation, String sourceUrl, String token) {
        this.album = album;
        this.tracks = tracks;
        this.continuation = continuation;
        this.sourceUrl = sourceUrl;
        this.token = token;
    }
}
