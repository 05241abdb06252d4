package app.core;

// Stand-in for Kotlin's collectionSizeOrDefault under its raw name (u): a collection's size, else the default.
public final class wn0 {
    private wn0() {
    }

    public static int u(Iterable iterable, int defaultSize) {
        return CollectionUtils.sizeOrDefault(iterable, defaultSize);
    }
}
