package app.core;

// Stand-in for a layout node as the invalidation queue (ComputeTask kind 9) reads it: its node chain, head first.
public final class LayoutNodeRef {
    public final ModifierNode nodes;

    public LayoutNodeRef(ModifierNode nodes) {
        this.nodes = nodes;
    }
}
