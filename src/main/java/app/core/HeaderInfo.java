package app.core;

import java.util.List;

/**
 * A page header's override (CallbackSink hands it to its listener; ReportPage passes it to PlaylistContent): the
 * title, subtitle, artwork and tile artworks (ArtworkEntry) shown in place of the playlist's own, each when set.
 */
public final class HeaderInfo {
    public final String title;
    public final String subtitle;
    public final ArtworkSource artwork;
    public final List artworks;

    public HeaderInfo(String title, String subtitle, ArtworkSource artwork, List artworks) {
        this.title = title;
        this.subtitle = subtitle;
        this.artwork = artwork;
        this.artworks = artworks;
    }
}
