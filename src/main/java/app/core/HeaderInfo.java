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
    /** The tile artworks under the name the song lists' headers read them by (SongListLambda kinds 4 to 6). */
    public final List previews;
    /** A list page's header as DispatchLambda2 kind 14 builds it: its cache id, artists, year and cover. */
    public final String id;
    public final List artists;
    public final Integer year;
    public final Artwork cover;

    public HeaderInfo(String title, String subtitle, ArtworkSource artwork, List artworks) {
        this.title = title;
        this.subtitle = subtitle;
        this.artwork = artwork;
        this.artworks = artworks;
        this.previews = artworks;
        this.id = null;
        this.artists = null;
        this.year = null;
        this.cover = null;
    }

    /** (id, title, artists, year, cover, tile artworks, unused flag, byline): the byline is the subtitle. */
    public HeaderInfo(String id, String title, List artists, Integer year, Artwork cover, List artworks, boolean flag, String byline) {
        this.title = title;
        this.subtitle = byline;
        this.artwork = null;
        this.artworks = artworks;
        this.previews = artworks;
        this.id = id;
        this.artists = artists;
        this.year = year;
        this.cover = cover;
    }
}
