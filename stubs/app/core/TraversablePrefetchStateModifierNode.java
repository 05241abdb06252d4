package app.core;

// Stand-in for Compose's TraversablePrefetchStateModifierNode: the node that carries a lazy layout's
// prefetch state for nested lists to find.
public final class TraversablePrefetchStateModifierNode extends ModifierNode {
    public PrefetchState prefetchState;
}
