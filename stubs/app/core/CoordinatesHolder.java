package app.core;

// Stand-in for a holder of a node's last placement (LayoutTable), set when the node is placed.
public final class CoordinatesHolder {
    public LayoutTable coordinates;
}
