package app.core;

final class MaxSizeNode extends NodeSpec {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        final MaxSizeNode otherMod = other instanceof MaxSizeNode ? (MaxSizeNode) other : null;
        if (otherMod == null) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = IntrinsicMode.Max.hashCode();

        result = 31 * result;
        result += Boolean.hashCode(true);

        return result;
    }

    @Override
    public final ModifierNodeBase createNode() {
        IntrinsicSizeNode node = new IntrinsicSizeNode((byte) 0);
        node.mode = IntrinsicMode.Max;
        node.enforced = true;
        return node;
    }

    @Override
    public final void updateNode(ModifierNodeBase abstractNode) {
        IntrinsicSizeNode node = (IntrinsicSizeNode) abstractNode;
        node.mode = IntrinsicMode.Max;
        node.enforced = true;
    }

    public MaxSizeNode() {
    }
}
