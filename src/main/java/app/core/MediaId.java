/*
 * Holds an artist card's fields, never letting id or artwork be null, and defines equality and
 * hashing over all four fields.
 */
package app.core;

import java.util.Objects;

/**
 * An artist shown as a card: its id, name, picture and a line under the name.
 */
public final class MediaId implements ArtistItem {
    public final String id;
    public final String title;
    public final ArtworkSource artwork;
    public final String subtitle;

    /**
     * Builds a card from the id alone, with no title or subtitle and the EMPTY artwork.
     */
    public MediaId(String id) {
        this(id, null, ArtworkSource.EMPTY, null);
    }

    public MediaId(String id, String title, ArtworkSource artwork, String subtitle) {
        // Throws NullPointerException on a null id, so equals and getId can rely on a non-null id.
        id.getClass();
        this.id = id;
        this.title = title;
        // A null artwork becomes ArtworkSource.EMPTY, which lets equals call artwork.equals
        // without a null check.
        this.artwork = artwork == null ? ArtworkSource.EMPTY : artwork;
        this.subtitle = subtitle;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public final ArtworkSource getLocation() {
        return this.artwork;
    }

    @Override
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaId)) {
            return false;
        }
        MediaId other = (MediaId) obj;
        // Title and subtitle may be null and are compared null-safely. Two cards are equal only
        // when all four fields match, which keeps equals consistent with hashCode.
        return this.id.equals(other.id) && Objects.equals(this.title, other.title)
                && this.artwork.equals(other.artwork) && Objects.equals(this.subtitle, other.subtitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.title, this.artwork, this.subtitle);
    }
}
