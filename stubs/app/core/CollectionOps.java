package app.core;

// Stand-in for kotlin.collections' collectionSizeOrDefault and listOf(element) under the name SearchScreenContent calls.
public final class CollectionOps {
    private CollectionOps() {
    }

    public static int capacityFor(Iterable items, int defaultSize) {
        return CollectionUtils.sizeOrDefault(items, defaultSize);
    }

    public static java.util.List singletonList(Object element) {
        return java.util.Collections.singletonList(element);
    }
}
