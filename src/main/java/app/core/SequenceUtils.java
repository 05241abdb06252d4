package app.core;

import java.util.Iterator;

/**
 * Sequence helpers.
 */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    /** The iterator's items as a sequence that can be walked once. */
    public static ItemSequence asSequence(Iterator iterator) {
        return new IteratorSequence(iterator);
    }
}
