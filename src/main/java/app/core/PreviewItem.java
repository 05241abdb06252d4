package app.core;

/** One of a song list header's previews (SongListLambda kinds 4 to 6): a song's title and artwork, a tile as ItemCard reads it. */
public final class PreviewItem extends ArtworkEntry {
    public PreviewItem(String title, ArtworkSource artwork) {
        super(title, artwork);
    }
}
