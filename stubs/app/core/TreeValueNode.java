package app.core;

import java.util.Comparator;

// Stand-in for Firestore's LLRBValueNode: a node of the persistent left-leaning red-black tree under PersistentSortedMap (flipColors is its left child, moveRedLeft its right one, getRight the smallest node, getLeft the largest); inserts and removes copy the path they change.
public final class TreeValueNode implements PersistentTreeNode {
    /**
     * The colours are plain ints here, while Firestore uses a Color enum with separate red and
     * black node classes; isRed only checks for RED, so any other int counts as black.
     */
    public static final int RED = 1;
    public static final int BLACK = 2;

    public final Object key;
    public final Object value;
    public final PersistentTreeNode left;
    public final PersistentTreeNode right;
    public final int color;

    /** A new red node (how the empty node inserts). */
    public TreeValueNode(Object key, Object value, PersistentTreeNode left, PersistentTreeNode right) {
        this(key, value, left, right, RED);
    }

    public TreeValueNode(Object key, Object value, PersistentTreeNode left, PersistentTreeNode right, int color) {
        this.key = key;
        this.value = value;
        this.left = left;
        this.right = right;
        this.color = color;
    }

    @Override
    public int size() {
        // This walks both subtrees on every call, so it takes time linear in the subtree's size,
        // while Firestore's black nodes cache their size after the first call.
        return left.size() + 1 + right.size();
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isRed() {
        return color == RED;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    /** The largest node. */
    @Override
    public PersistentTreeNode getLeft() {
        return right.isEmpty() ? this : right.getLeft();
    }

    /** The smallest node. */
    @Override
    public PersistentTreeNode getRight() {
        return left.isEmpty() ? this : left.getRight();
    }

    /** The left child (smaller keys). */
    @Override
    public PersistentTreeNode flipColors() {
        return left;
    }

    /** The right child (larger keys). */
    @Override
    public PersistentTreeNode moveRedLeft() {
        return right;
    }

    /** The same key and value in the given colour; a null child keeps this node's. */
    @Override
    public PersistentTreeNode copy(int color, TreeBranch newLeft, TreeBranch newRight) {
        // Firestore's copy also takes a key and a value, where null keeps the node's own. This one
        // always keeps the node's key and value, and casts each non-null branch to a
        // PersistentTreeNode.
        return with(color, newLeft == null ? left : (PersistentTreeNode) newLeft, newRight == null ? right : (PersistentTreeNode) newRight);
    }

    @Override
    public PersistentTreeNode insert(Object newKey, Object newValue, Comparator comparator) {
        int compare = comparator.compare(newKey, key);
        TreeValueNode node;
        if (compare < 0) {
            node = with(color, left.insert(newKey, newValue, comparator), right);
        } else if (compare == 0) {
            node = new TreeValueNode(newKey, newValue, left, right, color);
        } else {
            node = with(color, left, right.insert(newKey, newValue, comparator));
        }
        return node.fixUp();
    }

    @Override
    public PersistentTreeNode remove(Object removedKey, Comparator comparator) {
        TreeValueNode node = this;
        if (comparator.compare(removedKey, node.key) < 0) {
            if (!node.left.isEmpty() && !node.left.isRed() && !((TreeValueNode) node.left).left.isRed()) {
                node = node.moveRedToLeft();
            }
            node = node.with(node.color, node.left.remove(removedKey, comparator), node.right);
        } else {
            if (node.left.isRed()) {
                node = node.rotateRight();
            }
            if (!node.right.isEmpty() && !node.right.isRed() && !((TreeValueNode) node.right).left.isRed()) {
                node = node.moveRedToRight();
            }
            if (comparator.compare(removedKey, node.key) == 0) {
                if (node.right.isEmpty()) {
                    return node.right;
                }
                PersistentTreeNode smallest = node.right.getRight();
                node = new TreeValueNode(smallest.getKey(), smallest.getValue(), node.left, ((TreeValueNode) node.right).removeMin(), node.color);
            } else {
                node = node.with(node.color, node.left, node.right.remove(removedKey, comparator));
            }
        }
        return node.fixUp();
    }

    private TreeValueNode with(int newColor, PersistentTreeNode newLeft, PersistentTreeNode newRight) {
        return new TreeValueNode(key, value, newLeft, newRight, newColor);
    }

    private PersistentTreeNode removeMin() {
        if (left.isEmpty()) {
            return left;
        }
        TreeValueNode node = this;
        if (!node.left.isRed() && !((TreeValueNode) node.left).left.isRed()) {
            node = node.moveRedToLeft();
        }
        node = node.with(node.color, ((TreeValueNode) node.left).removeMin(), node.right);
        return node.fixUp();
    }

    private TreeValueNode moveRedToLeft() {
        TreeValueNode node = colorFlip();
        if (((TreeValueNode) node.right).left.isRed()) {
            node = node.with(node.color, node.left, ((TreeValueNode) node.right).rotateRight());
            node = node.rotateLeft().colorFlip();
        }
        return node;
    }

    private TreeValueNode moveRedToRight() {
        TreeValueNode node = colorFlip();
        if (((TreeValueNode) node.left).left.isRed()) {
            node = node.rotateRight().colorFlip();
        }
        return node;
    }

    private TreeValueNode fixUp() {
        TreeValueNode node = this;
        if (node.right.isRed() && !node.left.isRed()) {
            node = node.rotateLeft();
        }
        if (node.left.isRed() && ((TreeValueNode) node.left).left.isRed()) {
            node = node.rotateRight();
        }
        if (node.left.isRed() && node.right.isRed()) {
            node = node.colorFlip();
        }
        return node;
    }

    private TreeValueNode rotateLeft() {
        TreeValueNode pivot = (TreeValueNode) right;
        return pivot.with(color, with(RED, left, pivot.left), pivot.right);
    }

    private TreeValueNode rotateRight() {
        TreeValueNode pivot = (TreeValueNode) left;
        return pivot.with(color, pivot.left, with(RED, pivot.right, right));
    }

    private TreeValueNode colorFlip() {
        return with(opposite(this), recolor(left), recolor(right));
    }

    private static PersistentTreeNode recolor(PersistentTreeNode node) {
        return node.isEmpty() ? node : ((TreeValueNode) node).with(opposite(node), ((TreeValueNode) node).left, ((TreeValueNode) node).right);
    }

    private static int opposite(PersistentTreeNode node) {
        return node.isRed() ? BLACK : RED;
    }
}
