package app.core;

// Stand-in for Compose's Constraints(minWidth, maxWidth, minHeight, maxHeight) factory under the name the files use.
public final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    public static long of(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return Constraints.of(minWidth, maxWidth, minHeight, maxHeight);
    }
}
