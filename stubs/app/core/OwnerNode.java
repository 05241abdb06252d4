package app.core;

// Stand-in for Compose's Owner: what a node tree is attached to (ComposeHostView is the one that hosts views), with
// the one draw scope its draw nodes are drawn through.
public interface OwnerNode {
    ForwardingDrawScope getSharedDrawScope();

    /** Whether layout bounds are drawn over the content (a developer setting); never here. */
    default boolean getShowLayoutBounds() {
        return false;
    }
}
