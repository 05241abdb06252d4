/*
 * Compares two items by the keys that selector returns, using Kotlin's compareValues. A null key
 * sorts before any non-null key, and two null keys are equal.
 */
package app.core;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/** Orders items by the value the selector picks (nulls first). */
public final class SelectorComparator implements Comparator {
    public final Function1 selector;
    public final byte kind;

    public SelectorComparator(Function1 selector, byte kind) {
        this.selector = selector;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Both keys must be Comparable and comparable with each other; otherwise the cast or
        // compareTo throws ClassCastException.
        return ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
    }
}
