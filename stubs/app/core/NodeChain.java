package app.core;

// Stand-in for Compose's NodeChain: a layout node's chain of modifier nodes, coordinator the innermost layout step
// they sit in.
public final class NodeChain {
    public final NodeCoordinator coordinator = new NodeCoordinator();
}
