package app.core;

import java.util.Set;

/**
 * Collection helpers the files call by these names; each is the kotlin.collections function of the
 * same job.
 */
public final class IterableUtils {
    private IterableUtils() {
    }

    /** The distinct elements, in first-seen order. */
    public static Set toSet(Iterable items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }
}
