package app.core;

// Stand-in for ComposeUiNode.Constructor under the name some section lambdas read.
public final class LayoutNodeFactories {
    public static final NodeFactory CONSTRUCTOR = ComposeViewNode.factory;

    private LayoutNodeFactories() {
    }
}
