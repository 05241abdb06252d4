package app.core;

import android.graphics.Canvas;

// Stand-in for Compose's NodeCoordinator (the layout step a modifier node sits in): its packed int size,
// the layout node it belongs to (owner), the coordinator it wraps (sibling), its tail node and the density it
// measures at. The UI runtime stand-in measures, places and draws nothing, so a relayout request is only recorded.
public final class NodeCoordinator extends LayoutCoordinator implements PixelConverter {
    public boolean relayoutRequested;
    public NodeCoordinator sibling;
    public ModifierNode tail;
    public PixelConverter density;
    /** The layout node's density (Compose's LayoutNode.density) as the pointer-input node reads it: this step's. */
    public final PixelConverter layoutDensity = this;

    /** Compose's updateLayerBlock: the block this step's layer is drawn with from now on (ShadowElement's update). */
    public void applyLayerBlock(ComposeFunction block, boolean forceUpdate) {
        this.layerBlock = block;
    }

    public void requestRelayout(boolean forceRequest) {
        relayoutRequested = true;
    }

    public ModifierNode getTailNode() {
        return tail;
    }

    /** The first of this step's nodes (from tail on, through next) that is, or has after it, a node of mask's kind. */
    public ModifierNode findHead(int mask) {
        for (ModifierNode node = tail; node != null; node = node.next) {
            if (((node.kindFlags | node.childFlags) & mask) != 0) {
                return node;
            }
        }
        return null;
    }

    /** Draws this step's nodes onto canvas (within layer, when one is given); no node is drawn by this runtime. */
    public void performDraw(Canvas canvas, NavigateAction layer) {
    }

    @Override
    public float density() {
        return density != null ? density.density() : 1.0F;
    }

    @Override
    public float fontScale() {
        return density != null ? density.fontScale() : 1.0F;
    }
}
