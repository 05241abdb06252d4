package app.core;

// Stand-in for Compose's BlockGraphicsLayerModifier node as its placement reads it: whether it has a layer block,
// and the block (DispatchLambda kind 17). ShadowElement makes one over its shadow block (TaggedFunction3 kind 18).
public class LayerBlockNode extends ModifierNode {
    public boolean hasLayerBlock;
    public LayerCallback layerBlock;

    public LayerBlockNode(LayerCallback layerBlock) {
        this.hasLayerBlock = true;
        this.layerBlock = layerBlock;
    }
}
