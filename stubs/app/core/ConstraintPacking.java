package app.core;

// Stand-in for Compose's Constraints(...) with default arguments and ConstraintsKt.constrain(Constraints, IntSize).
public final class ConstraintPacking {
    private ConstraintPacking() {
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight); defaults bits 1, 2, 4, 8 leave 0, unbounded, 0, unbounded. */
    public static long of(int minWidth, int maxWidth, int minHeight, int maxHeight, int defaults) {
        return Constraints.of((defaults & 1) != 0 ? 0 : minWidth, (defaults & 2) != 0 ? Constraints.INFINITY : maxWidth,
                (defaults & 4) != 0 ? 0 : minHeight, (defaults & 8) != 0 ? Constraints.INFINITY : maxHeight);
    }

    /** The size (width in the high 32 bits, height in the low 32) brought within the constraints. */
    public static long constrain(long constraints, long size) {
        int width = Math.max(Constraints.minWidth(constraints), Math.min((int) (size >> 32), Constraints.maxWidth(constraints)));
        int height = Math.max(Constraints.minHeight(constraints), Math.min((int) size, Constraints.maxHeight(constraints)));
        return (long) width << 32 | (height & 0xffffffffL);
    }
}
