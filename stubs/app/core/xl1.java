package app.core;

// Stand-in under an obfuscated name for Compose's default LazyListPrefetchStrategy (two nested items prefetched);
// strategies with the same count are equal, so a list state remembered with one is kept across recompositions.
// The runner composes every item, so nothing is prefetched.
public final class xl1 {
    public final int nestedPrefetchItemCount = 2;

    @Override
    public boolean equals(Object other) {
        return other instanceof xl1 && ((xl1) other).nestedPrefetchItemCount == this.nestedPrefetchItemCount;
    }

    @Override
    public int hashCode() {
        return this.nestedPrefetchItemCount;
    }
}
