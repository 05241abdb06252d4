package app.core;

// Stand-in for the getters of Compose's Constraints under the name the intrinsic measurables (DispatchingMeasurable)
// call them by: ConstraintAccess's, and hasBoundedHeight; and, as ScrollMeasurePolicy calls them, ConstraintPacking's
// Constraints(...) with defaults (create) and constrain.
public final class ConstraintsUtil extends ConstraintAccess {
    private ConstraintsUtil() {
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight, int defaults) {
        return ConstraintPacking.of(minWidth, maxWidth, minHeight, maxHeight, defaults);
    }

    public static long constrain(long constraints, long size) {
        return ConstraintPacking.constrain(constraints, size);
    }

    public static boolean hasBoundedHeight(long constraints) {
        return Constraints.maxHeight(constraints) != Constraints.INFINITY;
    }
}
