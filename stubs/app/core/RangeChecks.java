package app.core;

// Stand-in for kotlin's copyOfRange end check under the name the files call: an end past the array's size throws.
public final class RangeChecks {
    private RangeChecks() {
    }

    public static void checkEndIndex(int toIndex, int size) {
        CollectionUtils.rangeCheck(size, toIndex);
    }
}
