package app.core;

// Stand-in for the layout-node constructor handed to createNode (ComposeUiNode.Constructor).
public interface NodeFactory extends ClickAction, DefaultLocalProvider {
}
