/*
 * Holds a non-music card's five fields and compares it by value. Two refs are equal only when id,
 * title, subtitle, artwork and description all match, nulls included. The hash is built from the
 * same five fields, so equal refs hash alike.
 */
package app.core;

import java.util.Objects;

/**
 * A card that is neither song, album, artist nor playlist (a podcast or other show): id, title,
 * subtitle, artwork and description.
 */
public final class ExternalRef implements PodcastItem {
    public final String id;
    public final String title;
    public final String subtitle;
    public final ArtworkSource artwork;
    public final String description;

    public ExternalRef(String id, String title, String subtitle, ArtworkSource artwork, String description) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.artwork = artwork;
        this.description = description;
    }

    /**
     * The PodcastItem view of the card: the artwork serves as its location, and the title and
     * subtitle getters below hand back the fields as stored.
     */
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
        if (!(obj instanceof ExternalRef)) {
            return false;
        }
        ExternalRef o = (ExternalRef) obj;
        return Objects.equals(id, o.id) && Objects.equals(title, o.title) && Objects.equals(subtitle, o.subtitle)
                && Objects.equals(artwork, o.artwork) && Objects.equals(description, o.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, subtitle, artwork, description);
    }
}
