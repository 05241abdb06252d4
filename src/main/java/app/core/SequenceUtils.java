package app.core;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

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

    /** Each item through transform, lazily (Kotlin's Sequence.map). */
    public static Sequence transform(Sequence items, Function1 transform) {
        return SequencesKt.map(items, transform);
    }

    /** At most the first count items (Kotlin's Sequence.take). */
    public static Sequence take(Sequence items, int count) {
        return SequencesKt.take(items, count);
    }

    public static List toList(Sequence items) {
        return SequencesKt.toList(items);
    }
}
