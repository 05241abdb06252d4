package app.core;

// Stand-in for the layout-node constructor handed to createNode (ComposeUiNode.Constructor).
public interface NodeFactory extends ClickAction, DefaultLocalProvider, zg2 {
    /** The layout node's factory (ComposeViewNode.CONSTRUCTOR) under the name HomeScreenKt2 reads. */
    NodeFactory constructor = ComposeViewNode.CONSTRUCTOR;
}
