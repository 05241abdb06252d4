package app.core;

// Stand-in for androidx.compose.ui.unit.Constraints: the size range a parent allows a child, packed in a long.
// As in Compose, bits 2 to 32 hold the two minimums, so clearing them (constraints & ~0x1fffffffcL) drops the minimums:
// min width in bits 2-16, min height 17-32, max width 33-48, max height 49-63 (a field of all ones means unbounded).
public final class Constraints {
    public static final int INFINITY = Integer.MAX_VALUE;

    /** A boxed constraints value, as a layout block receives it. */
    public final long value;

    private Constraints() {
        this(0L);
    }

    public Constraints(long value) {
        this.value = value;
    }

    /** Constraints.copy(minWidth, maxWidth, minHeight, maxHeight): mask bits 1, 2, 4 and 8 keep the given constraints' own. */
    public static long create(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return of((mask & 1) != 0 ? minWidth(constraints) : minWidth, (mask & 2) != 0 ? maxWidth(constraints) : maxWidth,
                (mask & 4) != 0 ? minHeight(constraints) : minHeight, (mask & 8) != 0 ? maxHeight(constraints) : maxHeight);
    }

    private static long field(int value, int bits) {
        int unbounded = (1 << bits) - 1;
        return value == INFINITY || value >= unbounded ? unbounded : Math.max(0, value);
    }

    private static int read(long packed, int shift, int bits) {
        int unbounded = (1 << bits) - 1;
        int value = (int) ((packed >>> shift) & unbounded);
        return value == unbounded ? INFINITY : value;
    }

    public static long of(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return field(minWidth, 15) << 2 | field(minHeight, 16) << 17 | field(maxWidth, 16) << 33 | field(maxHeight, 15) << 49;
    }

    public static int minWidth(long constraints) {
        return read(constraints, 2, 15);
    }

    public static int maxWidth(long constraints) {
        return read(constraints, 33, 16);
    }

    public static int minHeight(long constraints) {
        return read(constraints, 17, 16);
    }

    public static int maxHeight(long constraints) {
        return read(constraints, 49, 15);
    }
}
