package app.core;

// Stand-in for androidx.compose.ui.unit's Constraints helpers (ConstraintsKt and Constraints' fixed-size checks)
// under the name the layout nodes call: constraints are the packed longs of Constraints.
public final class ConstraintsUtils {
    private ConstraintsUtils() {
    }

    public static long Constraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return Constraints.of(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** width held within the constraints' width range. */
    public static int constrainWidth(int width, long constraints) {
        return Math.max(Constraints.minWidth(constraints), Math.min(width, Constraints.maxWidth(constraints)));
    }

    /** height held within the constraints' height range. */
    public static int constrainHeight(int height, long constraints) {
        return Math.max(Constraints.minHeight(constraints), Math.min(height, Constraints.maxHeight(constraints)));
    }

    /** other's bounds, each held within constraints' range of its axis. */
    public static long constrain(long constraints, long other) {
        return Constraints.of(constrainWidth(Constraints.minWidth(other), constraints), constrainWidth(Constraints.maxWidth(other), constraints),
                constrainHeight(Constraints.minHeight(other), constraints), constrainHeight(Constraints.maxHeight(other), constraints));
    }

    public static boolean hasFixedWidth(long constraints) {
        return Constraints.minWidth(constraints) == Constraints.maxWidth(constraints);
    }

    public static boolean hasFixedHeight(long constraints) {
        return Constraints.minHeight(constraints) == Constraints.maxHeight(constraints);
    }
}
