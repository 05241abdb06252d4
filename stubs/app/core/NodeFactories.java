package app.core;

// Stand-in for ComposeUiNode.Constructor under the name the video player creates its layout nodes with.
public final class NodeFactories {
    public static final NodeFactory NODE_CONSTRUCTOR = ComposeViewNode.CONSTRUCTOR;

    private NodeFactories() {
    }
}
