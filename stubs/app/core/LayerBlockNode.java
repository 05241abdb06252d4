package app.core;

// Stand-in for Compose's BlockGraphicsLayerModifier node as its placement reads it: whether it has a layer block,
// and the block (DispatchLambda kind 17).
public abstract class LayerBlockNode extends ModifierNode {
    public boolean hasLayerBlock;
    public LayerCallback layerBlock;
}
