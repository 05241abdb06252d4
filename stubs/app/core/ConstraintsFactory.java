package app.core;

// Stand-in for Compose's Constraints(minWidth, maxWidth, minHeight, maxHeight) factory under the name the files use.
public final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    public static long of(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return Constraints.of(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** The same factory under the name the wrap-content node calls it by. */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return of(minWidth, maxWidth, minHeight, maxHeight);
    }
}
