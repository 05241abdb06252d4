package app.core;

// Stand-in for Compose's requireLayoutNode under the name ShadowPainter calls: the node's layout node; throws while detached.
public final class NodeUtils {
    private NodeUtils() {
    }

    public static ComposeViewNode requireLayoutNode(ModifierNodeBase node) {
        if (node.layoutNode == null) {
            throw new IllegalStateException("This node is not attached to a layout node");
        }
        return node.layoutNode;
    }
}
