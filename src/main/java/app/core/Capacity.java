package app.core;

/** Initial capacities for hash-based collections (kotlin.collections' mapCapacity). */
public final class Capacity {
    private Capacity() {
    }

    /** A capacity that holds expected entries without rehashing at the default load factor. */
    public static int forMap(int expected) {
        if (expected < 3) {
            return expected + 1;
        }
        if (expected < (1 << 30)) {
            return (int) (expected / 0.75F + 1.0F);
        }
        return Integer.MAX_VALUE;
    }
}
