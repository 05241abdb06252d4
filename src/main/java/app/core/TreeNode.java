package app.core;

import java.util.HashMap;

// Node over the range [start, end] with a parent link and a child map.
public final class TreeNode {
    public int start;
    public final int end;
    public TreeNode parent;
    public final HashMap children = new HashMap(0);
    /** The modifier the node is laid out and drawn with (null: none). */
    public Modifier2 modifier;

    /**
     * start must not exceed end; start equal to end gives a single-point range. parent stays null
     * until set.
     */
    public TreeNode(int start, int end) {
        if (start > end) {
            Preconditions.fail();
            throw null;
        }
        this.start = start;
        this.end = end;
        this.parent = null;
    }

    public void setModifier(Modifier2 modifier) {
        this.modifier = modifier;
    }

    @Override
    public final String toString() {
        // Uses the identity hash, so two equal-looking nodes still print differently.
        int identityHashCode = System.identityHashCode(this);
        int length = String.valueOf(identityHashCode).length();
        return StringBuilders.prefixNumber(identityHashCode, "Node", new StringBuilder(length + 4));
    }
}
