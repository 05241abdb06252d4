package app.core;

// Stand-in for the getters of Compose's Constraints under the name SeekTable and BoxMeasurePolicy call them by: the
// extent is the largest width the constraints allow.
public final class ConstraintValues {
    private ConstraintValues() {
    }

    public static int maxExtent(long constraints) {
        return Constraints.maxWidth(constraints);
    }

    public static int minWidth(long constraints) {
        return Constraints.minWidth(constraints);
    }

    public static int minHeight(long constraints) {
        return Constraints.minHeight(constraints);
    }
}
