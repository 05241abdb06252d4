package app.core;

// Stand-in for Compose's graphics-layer modifier node as its placement reads it: the layer block the content is
// placed with (DispatchLambda kind 8).
public class LayerNode {
    public ComposeFunction layerBlock;
    /** Whether the layer is to be drawn again (SwitchTask kind 19 asks when its clip or shape changes). */
    public boolean redrawRequested;

    public void requestRedraw() {
        redrawRequested = true;
    }
}
