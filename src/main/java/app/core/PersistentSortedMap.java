/*
 * Keeps a sorted map as a PersistentTreeNode root plus the Comparator that orders its keys.
 * findNode walks the tree from the root using that comparator. insert and remove never touch this
 * object's final fields; they wrap the root returned by the node's own insert or remove in a new
 * map with the same comparator.
 */
package app.core;

import java.util.Comparator;
import java.util.Iterator;

public final class PersistentSortedMap extends SortedMapBase {
    public final Comparator comparator;
    /**
     * Holds the whole tree; size and isEmpty are answered directly by this node.
     */
    public final PersistentTreeNode root;

    public PersistentSortedMap(PersistentTreeNode persistentTreeNode, Comparator comparator) {
        this.root = persistentTreeNode;
        this.comparator = comparator;
    }

    @Override // app.core.SortedMapBase
    public final Comparator comparator() {
        return this.comparator;
    }

    @Override // app.core.SortedMapBase
    public final boolean containsKey(Object obj) {
        return findNode(obj) != null;
    }

    @Override // app.core.SortedMapBase
    public final Object firstKey() {
        // firstKey reads the key of getRight() on the root, and lastKey reads the key of
        // getLeft().
        return this.root.getRight().getKey();
    }

    @Override // app.core.SortedMapBase
    public final Object get(LookupKey lookupKey) {
        PersistentTreeNode findNode = findNode(lookupKey);
        if (findNode != null) {
            return findNode.getValue();
        }
        // A missing key and a key mapped to null both give null here; containsKey tells them
        // apart.
        return null;
    }

    @Override // app.core.SortedMapBase
    public final SortedMapBase insert(Object obj, Object obj2) {
        // The root returned by insert goes through copy(2, null, null) (recoloured) before it is wrapped.
        return new PersistentSortedMap(this.root.insert(obj, obj2, this.comparator).copy(2, null, null), this.comparator);
    }

    @Override // app.core.SortedMapBase
    public final boolean isEmpty() {
        return this.root.isEmpty();
    }

    @Override // app.core.SortedMapBase
    public final Iterator iterator() {
        return new TreeIterator(this.root, null, this.comparator);
    }

    @Override // app.core.SortedMapBase
    public final Iterator iteratorFrom(Object obj) {
        return new TreeIterator(this.root, obj, this.comparator);
    }

    @Override // app.core.SortedMapBase
    public final Object lastKey() {
        return this.root.getLeft().getKey();
    }

    @Override // app.core.SortedMapBase
    public final SortedMapBase remove(Object obj) {
        // Removing an absent key returns this same instance, so a reference comparison shows
        // whether anything changed.
        if (!containsKey(obj)) {
            return this;
        }
        return new PersistentSortedMap(this.root.remove(obj, this.comparator).copy(2, null, null), this.comparator);
    }

    @Override // app.core.SortedMapBase
    public final int size() {
        return this.root.size();
    }

    /**
     * Starting at the root, a comparator result below zero moves to flipColors(), above zero moves
     * to moveRedLeft(), and zero returns the node; reaching a node whose isEmpty() is true gives
     * null. The searched key is always the comparator's first argument.
     */
    public final PersistentTreeNode findNode(Object obj) {
        PersistentTreeNode persistentTreeNode = this.root;
        while (!persistentTreeNode.isEmpty()) {
            int compare = this.comparator.compare(obj, persistentTreeNode.getKey());
            if (compare < 0) {
                persistentTreeNode = persistentTreeNode.flipColors();
            } else if (compare == 0) {
                return persistentTreeNode;
            } else {
                persistentTreeNode = persistentTreeNode.moveRedLeft();
            }
        }
        return null;
    }
}
