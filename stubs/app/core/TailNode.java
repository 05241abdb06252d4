package app.core;

// Stand-in for Compose's TailModifierNode: the innermost node of a layout node's modifier chain, where a walk
// toward the root enters that layout node.
public final class TailNode extends NodeLink {
}
