package app.core;

// Stand-in for Compose's Modifier.Node as ShadowPainter extends it: the layout node it is attached to. It is an
// OutlineNode, the shadow node DispatchLambda kind 22 reads the painter as.
public abstract class ModifierNodeBase extends OutlineNode {
    public ComposeViewNode layoutNode;
}
