package app.core;

import java.util.List;

// Stand-in for Kotlin's EmptyList under its raw name: a_3 is the shared empty list.
public final class or1 {
    public static final List a_3 = kotlin.collections.CollectionsKt.emptyList();

    private or1() {
    }
}
