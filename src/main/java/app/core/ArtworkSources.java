package app.core;

/**
 * Artwork made from one image address.
 */
public final class ArtworkSources {
    private ArtworkSources() {
    }

    /** One image of the given size at url. */
    public static ArtworkSource sized(int width, int height, String url) {
        return ArtworkSource.fromUri(width, height, url);
    }
}
