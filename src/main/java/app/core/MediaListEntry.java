package app.core;

/** One entry of a media list as AppUtils.toMediaItems reads it: an id or, failing that, details. */
public final class MediaListEntry {
    public final String id;
    public final String title;
    public final String artist;
    public final long duration;
    public final Object details;

    public MediaListEntry(String id, String title, String artist, long duration, Object details) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.duration = duration;
        this.details = details;
    }
}
