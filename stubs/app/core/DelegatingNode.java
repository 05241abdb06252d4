package app.core;

// Stand-in for Compose's DelegatingNode as the invalidation queue (ComputeTask kind 9) keeps it: a modifier node that
// can be invalidated.
public abstract class DelegatingNode extends ModifierNode {
    public abstract void invalidate();
}
