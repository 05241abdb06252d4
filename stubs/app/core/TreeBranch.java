package app.core;

// Stand-in for a child branch passed to PersistentTreeNode.copy (a left or right subtree).
public interface TreeBranch {
}
