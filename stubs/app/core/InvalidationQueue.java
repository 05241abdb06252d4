package app.core;

// Stand-in for Compose's queue of nodes and modifiers waiting to be re-run (ComputeTask kind 9 drains it): each
// pending entry lines up by index with its state, and update hands an attached node its state.
public final class InvalidationQueue {
    public boolean scheduled;
    public ObjectVector pendingNodes;
    public ObjectVector nodeStates;
    public ObjectVector pendingModifiers;
    public ObjectVector modifierStates;

    public static void update(ModifierNode node, NodeState state) {
        if (node instanceof DelegatingNode) {
            ((DelegatingNode) node).invalidate();
        }
    }
}
