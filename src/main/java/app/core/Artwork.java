package app.core;

import app.aether.core.data.ArtworkDto$Companion;

import java.util.List;

/**
 * A stored track's artwork (the data layer's ArtworkDto): its sizes, each an {@link ArtworkSize}; none
 * when the track has no art.
 */
public final class Artwork {
    public static final ArtworkDto$Companion Companion = new ArtworkDto$Companion();
    public final List images;
    /** No artwork, as a song list's header falls back to it (SongListLambda kinds 4 to 6). */
    public static final ArtworkSource NONE = ArtworkSource.EMPTY;

    public Artwork() {
        this(DefaultSection.INSTANCE);
    }

    public Artwork(List images) {
        images.getClass();
        this.images = images;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof Artwork && images.equals(((Artwork) other).images);
    }

    @Override
    public int hashCode() {
        return images.hashCode();
    }

    @Override
    public String toString() {
        return "ArtworkDto(images=" + images + ")";
    }
}
