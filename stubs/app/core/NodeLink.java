package app.core;

// Stand-in for Compose's Modifier.Node as the focus invalidation walks it toward the root: the kinds it is (mask),
// the kinds of it and the nodes inside it (kinds), the next node on the way to the layout node's outermost
// modifier (child), and whether it is attached.
public class NodeLink {
    public boolean isAttached;
    public int mask;
    public int kinds;
    public NodeLink child;
}
