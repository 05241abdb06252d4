/*
 * Holds one album item's fields as the constructor receives them; the lists are stored as passed,
 * not copied, and toString shows only id, title and subtitle.
 */
package app.core;

import java.util.List;

/**
 * An album item of the music API: id is its browse id.
 */
public final class CollectionRef implements ItemRef {
    public final String id;
    public final String title;
    public final List<ArtistRef> artists;
    /**
     * Boxed, so it may hold null.
     */
    public final Integer year;
    public final List<RawThumbnail> thumbnails;
    public final String description;
    public final boolean explicit;
    public final String subtitle;

    public CollectionRef(String id, String title, List<ArtistRef> artists, Integer year, List<RawThumbnail> thumbnails,
            String description, boolean explicit, String subtitle) {
        this.id = id;
        this.title = title;
        this.artists = artists;
        this.year = year;
        this.thumbnails = thumbnails;
        this.description = description;
        this.explicit = explicit;
        this.subtitle = subtitle;
    }

    @Override
    public String toString() {
        // Artists, year, thumbnails, description and explicit are left out of this text.
        return "CollectionRef(id=" + id + ", title=" + title + ", subtitle=" + subtitle + ")";
    }
}
