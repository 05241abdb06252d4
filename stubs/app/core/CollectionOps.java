package app.core;

// Stand-in for kotlin.collections' collectionSizeOrDefault, listOf(element) and take(n) under the name SearchScreenContent
// and ReportPage call.
public final class CollectionOps {
    private CollectionOps() {
    }

    public static int capacityFor(Iterable items, int defaultSize) {
        return CollectionUtils.sizeOrDefault(items, defaultSize);
    }

    public static java.util.List singletonList(Object element) {
        return java.util.Collections.singletonList(element);
    }

    /** take(n): the list's first count items (ListUtils.take). */
    public static java.util.List takeFirst(java.util.List items, int count) {
        return ListUtils.take(items, count);
    }
}
