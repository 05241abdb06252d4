package app.core;

/** A media item known by its id. */
public final class IdentifiedMediaItem extends MediaItemBase {
    public final String id;

    public IdentifiedMediaItem(long duration, String title, String artist, String id) {
        super(title, artist, duration);
        this.id = id;
    }
}
