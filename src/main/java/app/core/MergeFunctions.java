/*
 * Merges two map values by adding them as ints.
 */
package app.core;

import java.util.function.BiFunction;

/** Map merge functions; kind 1 adds the counts. */
public final class MergeFunctions implements BiFunction {
    public final byte kind;

    public MergeFunctions(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object old, Object add) {
        // Non-Number values throw ClassCastException, and intValue truncates, so 2.9 and 1 give 3.
        return ((Number) old).intValue() + ((Number) add).intValue();
    }
}
