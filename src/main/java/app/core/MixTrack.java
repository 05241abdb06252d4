/*
 * Holds a queued track's id, title, artist, album and length for the transition planner, all fixed
 * at construction.
 */
package app.core;

/** What the transition planner reads of a queued track. */
public final class MixTrack {
    public final String trackId;
    public final String title;
    public final String artist;
    public final String album;
    /**
     * Milliseconds, e.g. 215000 for a 3:35 track.
     */
    public final long durationMillis;

    public MixTrack(String trackId, String title, String artist, String album, long durationMillis) {
        this.trackId = trackId;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.durationMillis = durationMillis;
    }
}
