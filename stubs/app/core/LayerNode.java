package app.core;

// Stand-in for Compose's graphics-layer modifier node as its placement reads it: the layer block the content is
// placed with (DispatchLambda kind 8).
public class LayerNode {
    public ComposeFunction layerBlock;
}
