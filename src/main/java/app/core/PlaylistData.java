package app.core;

import java.util.List;

/**
 * A playlist page as the app shows it: the playlist, its tracks, the continuation of the track list
 * (null at the end), the page's web address and its encoded page token. As the song list's loading state
 * (SongListLambda kind 2) its progress.total is the playlist's song count.
 */
public final class PlaylistData extends LoadState {
    /** The playlist under the name ReportPage reads its title by, and its credit line (the source's pages give none). */
    public final ResourceRef meta;
    public final String credit = null;
    public final ResourceRef playlist;
    public final List<Track> tracks;
    public final String continuation;
    public final String sourceUrl;
    public final String token;
    /** The playlist and its tracks, under the names DispatchFunction4's last kind reads. */
    public final ResourceRef resource;
    public final java.util.ArrayList items;

    public PlaylistData(ResourceRef playlist, List<Track> tracks, String continuation, String sourceUrl, String token) {
        super(playlist.count);
        this.meta = playlist;
        this.playlist = playlist;
        this.tracks = tracks;
        this.continuation = continuation;
        this.sourceUrl = sourceUrl;
        this.token = token;
        this.resource = playlist;
        this.items = tracks instanceof java.util.ArrayList ? (java.util.ArrayList) tracks : new java.util.ArrayList<>(tracks);
    }
}
