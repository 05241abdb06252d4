package app.core;

import java.util.Comparator;

/** Comparator helpers. */
public final class OrderingUtils {
    private OrderingUtils() {
    }

    /** Orders by first, and where first finds a tie, by then. */
    public static Comparator chain(Comparator first, Comparator then) {
        return (a, b) -> {
            int order = first.compare(a, b);
            return order != 0 ? order : then.compare(a, b);
        };
    }
}
