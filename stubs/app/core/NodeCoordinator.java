package app.core;

// Stand-in for Compose's NodeCoordinator (the layout step a modifier node sits in). The UI runtime
// stand-in measures and places nothing, so a relayout request is only recorded.
public final class NodeCoordinator {
    public boolean relayoutRequested;

    public void requestRelayout(boolean forceRequest) {
        relayoutRequested = true;
    }
}
