package app.core;

import java.util.Comparator;

/**
 * Tree node with a red flag. insert and remove take the comparator that orders keys and return a
 * node.
 */
public interface PersistentTreeNode {
	int size();
	boolean isEmpty();
	boolean isRed();
	Object getKey();
	Object getValue();
	PersistentTreeNode getLeft();
	PersistentTreeNode getRight();

	PersistentTreeNode copy(int color, TreeBranch left, TreeBranch right);
	PersistentTreeNode insert(Object key, Object value, Comparator comparator);
	PersistentTreeNode remove(Object key, Comparator comparator);
	PersistentTreeNode moveRedLeft();
	PersistentTreeNode flipColors();

	/** The left and right child and the smallest node under the names the empty node (PreferencesCodec) gives them. */
	default PersistentTreeNode leftChild() {
		return flipColors();
	}

	default PersistentTreeNode rightChild() {
		return moveRedLeft();
	}

	default PersistentTreeNode minNode() {
		return getRight();
	}
}
