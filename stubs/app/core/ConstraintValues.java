package app.core;

// Stand-in for the getters of Compose's Constraints under the name SeekTable calls them by: the extent
// is the largest width the constraints allow.
public final class ConstraintValues {
    private ConstraintValues() {
    }

    public static int maxExtent(long constraints) {
        return Constraints.maxWidth(constraints);
    }
}
