package app.core;

// Stand-in for a layout node with the order it was collected in, as CompositeComparator's kinds 7 and 8 sort them.
public final class NodeEntry {
    public final ComposeViewNode node;
    public final int order;

    public NodeEntry(ComposeViewNode node, int order) {
        this.node = node;
        this.order = order;
    }
}
