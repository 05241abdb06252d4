package app.core;

// Stand-in for the getters of Compose's Constraints under the name the intrinsic measurables (DispatchingMeasurable)
// call them by: ConstraintAccess's, and hasBoundedHeight.
public final class ConstraintsUtil extends ConstraintAccess {
    private ConstraintsUtil() {
    }

    public static boolean hasBoundedHeight(long constraints) {
        return Constraints.maxHeight(constraints) != Constraints.INFINITY;
    }
}
