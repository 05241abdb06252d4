package app.core;

// Stand-in for the node DispatchLambda kind 17 places its child with: whether it has a layer block, and the block.
// Nothing makes one (ShadowElement makes a BlockGraphicsLayerModifier).
public class LayerBlockNode extends ModifierNode {
    public boolean hasLayerBlock;
    public LayerCallback layerBlock;

    public LayerBlockNode(LayerCallback layerBlock) {
        this.hasLayerBlock = true;
        this.layerBlock = layerBlock;
    }
}
