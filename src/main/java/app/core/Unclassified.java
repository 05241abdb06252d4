package app.core;

/**
 * A title segment with no version meaning.
 */
public final class Unclassified {
    public static final Unclassified INSTANCE = new Unclassified();

    private Unclassified() {
    }

    @Override
    public String toString() {
        return "Unclassified";
    }
}
