package app.core;

import java.util.function.BiFunction;

// Stand-in for Kotlin's Int::plus as a map merge function (kind 0): the old and the new count added.
public final class CountMerge implements BiFunction<Object, Object, Object> {
    public final byte kind;

    public CountMerge(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        return ((Number) first).intValue() + ((Number) second).intValue();
    }
}
