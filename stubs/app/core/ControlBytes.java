package app.core;

// Stand-in for androidx.collection's scatter-map sizing helpers: the empty control group, capacities rounded to a
// power of two less one, the 7/8 load limit and the growth step.
public final class ControlBytes {
    /** The control words of a table with no slots: all empty, then the sentinel. */
    public static final long[] EMPTY = {0x80808080808080ffL, -1L};

    private ControlBytes() {
    }

    /** The capacity that holds count entries within the load limit. */
    public static int capacityFor(int count) {
        return count == 7 ? 8 : count + (count - 1) / 7;
    }

    /** How many entries a table of this capacity takes before it must grow (7/8 of it). */
    public static int growthLimit(int capacity) {
        return capacity == 7 ? 6 : capacity - capacity / 8;
    }

    /** The next capacity when a table grows. */
    public static int doubledCapacity(int capacity) {
        return capacity == 0 ? 6 : capacity * 2 + 1;
    }

    /** capacity rounded up to a power of two less one (0 stays 0). */
    public static int roundUpCapacity(int capacity) {
        return capacity > 0 ? -1 >>> Integer.numberOfLeadingZeros(capacity) : 0;
    }
}
