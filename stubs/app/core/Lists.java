package app.core;

import java.util.Arrays;
import java.util.List;

// Stand-in for Kotlin's listOf(vararg) under the name some files call.
public final class Lists {
    /** Kotlin's emptyList(). */
    public static final List EMPTY = java.util.Collections.emptyList();

    /** The first item, or null for none (VolumeCollectJob: the item at a position). */
    public static Object pickItem(List items) {
        return items.isEmpty() ? null : items.get(0);
    }

    private Lists() {
    }

    public static List of(Object[] items) {
        return Arrays.asList(items);
    }
}
