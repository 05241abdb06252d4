package app.core;

import java.util.Map;

import kotlin.collections.Grouping;
import kotlin.collections.GroupingKt;

// Stand-in for Kotlin's grouping helper under its raw name: u is eachCount, each key with the number of elements
// that have it.
public final class t71 {
    private t71() {
    }

    public static Map u(Grouping grouping) {
        return GroupingKt.eachCount(grouping);
    }
}
