package app.core;

// Stand-in for a lazy list's scroll observer (its prefetch): told how far a scroll moved and the layout after it.
public interface ScrollObserver {
    void onScrolled(ScrollScopeRef scope, float delta, LayoutSnapshot layout);
}
