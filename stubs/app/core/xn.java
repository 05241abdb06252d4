package app.core;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;

// Stand-in for Kotlin's array helpers under their raw names: g1 toSet, R0 filterNotNull; kotlin.collections does
// the work.
public final class xn {
    private xn() {
    }

    public static Set g1(Object[] items) {
        return ArraysKt.toSet(items);
    }

    public static List R0(Object[] items) {
        return ArraysKt.filterNotNull(items);
    }
}
