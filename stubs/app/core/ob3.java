package app.core;

// Stand-in for Compose's LazyLayoutPrefetchState under its raw name: PrefetchState is one.
public interface ob3 {
}
