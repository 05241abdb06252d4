package app.core;

import java.util.List;

/** The liked songs' header card (ScreenLambda variant 3): its preview entries (ArtworkEntry) and its own artwork, when set. */
public final class LikedSongsInfo {
    public final List items;
    public final ArtworkSource artwork;

    public LikedSongsInfo(List items, ArtworkSource artwork) {
        this.items = items;
        this.artwork = artwork;
    }
}
