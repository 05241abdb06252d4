/*
 * Copies any Iterable's items into a new ArrayList in iteration order. The cast to T is unchecked,
 * so an element of the wrong type fails only where the caller uses it.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Kotlin's Sequence.toList over the sequences the files build. */
public final class Sequences {
    private Sequences() {
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> toList(Iterable<?> sequence) {
        List<T> list = new ArrayList<>();
        for (Object item : sequence) {
            list.add((T) item);
        }
        return list;
    }
}
