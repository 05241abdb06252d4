package app.core;

/**
 * One tile of an item card's artwork stack (ItemCard): a title and its artwork. The header callers build
 * the same record as TrackPreview (SectionItems) and ArtworkTile (PlaylistContent).
 */
public class ArtworkEntry {
    public final String title;
    public final ArtworkSource artwork;

    public ArtworkEntry(String title, ArtworkSource artwork) {
        this.title = title;
        this.artwork = artwork;
    }
}
