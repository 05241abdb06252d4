package app.core;

// Stand-in for Compose's Constraints(minWidth, maxWidth, minHeight, maxHeight) factory under the name UiBlock calls.
public final class ConstraintMath {
    private ConstraintMath() {
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return Constraints.of(minWidth, maxWidth, minHeight, maxHeight);
    }
}
