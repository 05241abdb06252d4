package app.core;

// Stand-in for Compose's LazyListPrefetchStrategy, which a restored list state is made with.
public interface ScrollConfig {
}
