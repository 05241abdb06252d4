package app.core;

/** The artwork composable TaggedDispatchFunction's kind 5 restarts: the artwork in modifier's room, as ArtworkImage.show shows it. */
public final class ArtworkHelper {
    private ArtworkHelper() {
    }

    public static void renderArtwork(ArtworkSource artwork, Modifier modifier, Composer composer, int changed) {
        ArtworkImage.show(artwork, (Modifier2) modifier, composer, changed);
    }
}
