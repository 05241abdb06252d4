package app.core;

/** A preview row of a playlist header's card (UiBlock kind 4: a kept song's title and artwork), an ArtworkEntry. */
public final class ArtistRow extends ArtworkEntry {
    public ArtistRow(String title, ArtworkSource artwork) {
        super(title, artwork);
    }
}
