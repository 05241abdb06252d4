package app.core;

/**
 * A title segment that only decorates ("Official Video", "Lyrics", "HD"): dropped from matching.
 */
public final class Decoration {
    public static final Decoration INSTANCE = new Decoration();

    private Decoration() {
    }

    @Override
    public String toString() {
        return "Decoration";
    }
}
