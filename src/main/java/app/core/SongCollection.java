/*
 * Holds an album's display values as an immutable value type: the AlbumItem getters read title,
 * subtitle and artwork from its fields, and equality, hashing and the text form are built field by
 * field.
 */
package app.core;

import java.util.List;
import java.util.Objects;

/**
 * An album as the app shows it (a card, or the header of its page): id, title, artists, year,
 * artwork, description, explicit flag and the line under the title.
 */
public final class SongCollection extends AlbumItem {
    public final String id;
    public final String title;
    public final List<Artist> artists;
    public final Integer year;
    public final ArtworkSource artwork;
    public final String description;
    public final boolean explicit;
    public final String subtitle;

    public SongCollection(String id, String title, List artists, Integer year, ArtworkSource artwork, String description, boolean explicit, String subtitle) {
        // Passes null to AlbumItem; the getters answer from this class's fields.
        super(null);
        this.id = id;
        this.title = title;
        this.artists = artists;
        this.year = year;
        this.artwork = artwork;
        this.description = description;
        this.explicit = explicit;
        this.subtitle = subtitle;
    }

    @Override
    public ArtworkSource getLocation() {
        return this.artwork;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongCollection)) {
            return false;
        }
        SongCollection o = (SongCollection) obj;
        // Compares all eight fields, explicit by value and the rest with Objects.equals, so two
        // null years or descriptions count as equal.
        return Objects.equals(id, o.id) && Objects.equals(title, o.title) && Objects.equals(artists, o.artists)
                && Objects.equals(year, o.year) && Objects.equals(artwork, o.artwork)
                && Objects.equals(description, o.description) && explicit == o.explicit && Objects.equals(subtitle, o.subtitle);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields equals compares, so equal collections hash alike.
        return Objects.hash(id, title, artists, year, artwork, description, explicit, subtitle);
    }

    @Override
    public String toString() {
        // Prints only id, title, artists and year: two collections that differ only in artwork or
        // description print the same yet are unequal.
        return "SongCollection(id=" + id + ", title=" + title + ", artists=" + artists + ", year=" + year + ")";
    }
}
