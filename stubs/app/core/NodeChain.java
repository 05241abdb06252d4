package app.core;

// Stand-in for Compose's NodeChain: a layout node's chain of modifier nodes, coordinator the innermost layout step
// they sit in; head is the outermost node and next the innermost (the tail), one node while the chain is empty.
public final class NodeChain {
    public final NodeCoordinator coordinator = new NodeCoordinator();
    public final TailNode next = new TailNode();
    public final NodeLink head = next;
    /** The innermost layout step under the name the rect-change link (LayoutNodeLink) reads (Compose's innerCoordinator). */
    public final NodeCoordinator innerLayer = coordinator;

    public NodeChain(ComposeViewNode node) {
        coordinator.owner = node;
        ((LayerNode) coordinator).layoutNode = node;
    }
}
