package app.core;

import java.util.List;

/**
 * A page of tracks, such as related songs for a radio or one page of a long collection; continuation
 * is the key of the next page, or null on the last one.
 */
public class TrackPage extends SongList {
    public final List<Track> tracks;
    public final String continuation;

    public TrackPage(List<Track> tracks, String continuation) {
        this.tracks = tracks;
        this.continuation = continuation;
    }

    public final List<Track> getTracks() {
        return this.tracks;
    }

    @Override
    public final List<Track> getSongs() {
        return this.tracks;
    }

    public final String getContinuation() {
        return this.continuation;
    }
}
