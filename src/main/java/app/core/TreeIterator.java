package app.core;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a PersistentTreeNode tree's entries in key order, from startKey on (from the first key when
 * null). The node's children are flipColors (smaller keys) and moveRedLeft (larger keys), as
 * PersistentSortedMap.findNode searches them.
 */
public final class TreeIterator implements Iterator {
    private final ArrayDeque<PersistentTreeNode> stack = new ArrayDeque<>();

    public TreeIterator(PersistentTreeNode root, Object startKey, Comparator comparator) {
        PersistentTreeNode node = root;
        while (!node.isEmpty()) {
            int compare = startKey == null ? -1 : comparator.compare(startKey, node.getKey());
            if (compare == 0) {
                stack.push(node);
                break;
            } else if (compare < 0) {
                stack.push(node);
                node = node.flipColors();
            } else {
                node = node.moveRedLeft();
            }
        }
    }

    @Override
    public boolean hasNext() {
        return !stack.isEmpty();
    }

    @Override
    public Object next() {
        if (stack.isEmpty()) throw new NoSuchElementException();
        PersistentTreeNode node = stack.pop();
        Object entry = new AbstractMap.SimpleImmutableEntry(node.getKey(), node.getValue());
        for (PersistentTreeNode next = node.moveRedLeft(); !next.isEmpty(); next = next.flipColors()) {
            stack.push(next);
        }
        return entry;
    }
}
