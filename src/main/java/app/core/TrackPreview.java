package app.core;

/** One of the listening history header's song previews: the song's title and artwork, a tile as ItemCard reads it. */
public final class TrackPreview extends ArtworkEntry {
    public TrackPreview(String title, ArtworkSource artwork) {
        super(title, artwork);
    }
}
