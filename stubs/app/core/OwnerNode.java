package app.core;

// Stand-in for Compose's Owner: what a node tree is attached to (ComposeHostView is the one that hosts views).
public interface OwnerNode {
}
