package app.core;

// Stand-in for a layout step's layer as it is read: the layer block the content is placed with, and the step's size
// (the base of LayoutCoordinator, and so of NodeCoordinator).
public class LayerNode {
    public ComposeFunction layerBlock;
    /** Whether the layer is to be drawn again (SwitchTask kind 19 asks when its clip or shape changes). */
    public boolean redrawRequested;

    /** The layout node this step belongs to (Compose's layoutNode); null for a step outside the tree. */
    public ComposeViewNode layoutNode;
    /** Its lookahead delegate (Compose's lookaheadDelegate): none, as nothing starts a lookahead pass here. */
    public NodeWrapper lookaheadDelegate;

    /** As a layout step (Compose's NodeCoordinator, which is one here): its packed int size. */
    public long size;

    /** Compose's localPositionOf(source, position): position in source's space as this step's. The UI runtime
     * stand-in places nothing, so every step sits at the origin and the position is the same. */
    public long positionFrom(LayerNode source, long position) {
        return position;
    }

    /** Compose's localBoundingBoxOf(other, clip): other's bounds in this step's space; every step sits at the origin here,
     * so other's size there. */
    public FloatBounds boundsOf(LayerNode other, boolean clip) {
        return new FloatBounds(0.0F, 0.0F, (int) (other.size >> 32), (int) other.size);
    }

    public void requestRedraw() {
        redrawRequested = true;
    }
}
