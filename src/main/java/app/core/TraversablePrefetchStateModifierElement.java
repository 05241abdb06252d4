/*
 * Describes a modifier node by its PrefetchState: create builds a
 * TraversablePrefetchStateModifierNode holding the state, update writes the current state into an
 * existing node, and equality and hashing go by the state alone, so two elements with equal states
 * count as the same.
 */
package app.core;

final class TraversablePrefetchStateModifierElement extends NodeSpec<ModifierNode> {

    public final PrefetchState prefetchState;

    public TraversablePrefetchStateModifierElement(PrefetchState prefetchState) {
        this.prefetchState = prefetchState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TraversablePrefetchStateModifierElement)) {
            return false;
        }
        TraversablePrefetchStateModifierElement otherElement =
                (TraversablePrefetchStateModifierElement) other;
        return LayoutHelper.areEqual(prefetchState, otherElement.prefetchState);
    }

    @Override
    public final ModifierNode create() {
        TraversablePrefetchStateModifierNode node = new TraversablePrefetchStateModifierNode();
        node.prefetchState = prefetchState;
        return node;
    }

    /**
     * The node passed in must be a TraversablePrefetchStateModifierNode, as made by create, or the
     * cast throws ClassCastException.
     */
    @Override
    public final void update(ModifierNode node) {
        ((TraversablePrefetchStateModifierNode) node).prefetchState = prefetchState;
    }

    @Override
    public final int hashCode() {
        return prefetchState.hashCode();
    }

    @Override
    public final String toString() {
        return "TraversablePrefetchStateModifierElement(prefetchState=" + prefetchState + ")";
    }
}
