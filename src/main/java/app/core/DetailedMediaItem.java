package app.core;

/** A media item with no id, described by its details. */
public final class DetailedMediaItem extends MediaItemBase {
    public final Object details;

    public DetailedMediaItem(String title, String artist, long duration, Object details) {
        super(title, artist, duration);
        this.details = details;
    }
}
