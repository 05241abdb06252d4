package app.core;

/**
 * One track of the media store's library, keyed by its TrackId in PrefsStore.entries.
 */
public final class LibraryEntry {
    public final Track track;

    public LibraryEntry(Track track) {
        track.getClass();
        this.track = track;
    }
}
