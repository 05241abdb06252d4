/*
 * A node spec that creates, or refreshes, an IntrinsicSizeNode set to intrinsic mode Max with
 * fillBounds true.
 */
package app.core;

final class MaxSizeNode extends NodeSpec<b13> {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        final MaxSizeNode otherMod = other instanceof MaxSizeNode ? (MaxSizeNode) other : null;
        // Carries no state, so any two instances are equal.
        if (otherMod == null) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value built from the same constants the node receives, consistent with all
        // instances being equal.
        int result = IntrinsicMode.Max.hashCode();

        result = 31 * result;
        result += Boolean.hashCode(true);

        return result;
    }

    @Override
    public final b13 create() {
        IntrinsicSizeNode node = new IntrinsicSizeNode((byte) 0);
        node.intrinsicMode = IntrinsicMode.Max;
        node.fillBounds = true;
        return node;
    }

    @Override
    public final void update(b13 abstractNode) {
        IntrinsicSizeNode node = (IntrinsicSizeNode) abstractNode;
        // A reused node is reset to the same two values that create() sets.
        node.intrinsicMode = IntrinsicMode.Max;
        node.fillBounds = true;
    }

    public MaxSizeNode() {
    }
}
