package app.core;

// Stand-in for androidx.compose.ui.unit.IntOffset arithmetic on packed (x, y) int pairs.
public final class Offsets {
    private Offsets() {
    }

    /** The sum of two packed (x, y) offsets. */
    public static long compute(long position, long offset) {
        int x = (int) (position >> 32) + (int) (offset >> 32);
        int y = (int) position + (int) offset;
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
