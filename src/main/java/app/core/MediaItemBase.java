package app.core;

/** A media item built from a MediaListEntry: title, artist and duration (ms). */
public abstract class MediaItemBase {
    public final String title;
    public final String artist;
    public final long duration;

    protected MediaItemBase(String title, String artist, long duration) {
        this.title = title;
        this.artist = artist;
        this.duration = duration;
    }
}
