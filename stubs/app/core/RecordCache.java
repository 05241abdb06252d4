package app.core;

// Stand-in for Compose's rememberLazyListState() under the name HomeScreenKt remembers its page's list state by.
public final class RecordCache {
    private RecordCache() {
    }

    public static RowScrollState rememberListState(Object composer) {
        return ListStates.remember(0, composer, 0);
    }
}
