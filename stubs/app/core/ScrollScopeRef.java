package app.core;

// Stand-in for the scroll scope a lazy list state reports its scrolls in (LazyListState's scroll observer scope).
public interface ScrollScopeRef {
}
