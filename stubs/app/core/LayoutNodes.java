package app.core;

// Stand-in for ComposeUiNode.Constructor under the name some files read.
public final class LayoutNodes {
    public static final NodeFactory CONSTRUCTOR = ComposeViewNode.factory;

    private LayoutNodes() {
    }
}
