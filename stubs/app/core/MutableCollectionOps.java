package app.core;

// Stand-in for kotlin.collections' MutableCollection.addAll(Iterable) under the name HomeScreenKt calls: CollectionUtils'.
public final class MutableCollectionOps {
    private MutableCollectionOps() {
    }

    public static boolean addAll(java.util.Collection target, Iterable items) {
        return CollectionUtils.addAll(target, items);
    }
}
