package app.core;

// Stand-in for kotlin's compareValues on two longs under the name the files call.
public final class Comparisons {
    private Comparisons() {
    }

    public static int compareLongs(long a, long b) {
        return Long.compare(a, b);
    }
}
