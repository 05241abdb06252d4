package app.core;

/** ArtworkSource.fromUri under the name ActionFunction's queued suggestion songs build their artwork by. */
public final class ArtworkSourceFactory {
    private ArtworkSourceFactory() {
    }

    public static ArtworkSource create(int width, int height, String url) {
        return ArtworkSource.fromUri(width, height, url);
    }
}
