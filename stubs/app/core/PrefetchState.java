package app.core;

// Stand-in for Compose's LazyLayoutPrefetchState (a lazy list's prefetch state); its callers read no member.
public final class PrefetchState implements ob3 {
}
