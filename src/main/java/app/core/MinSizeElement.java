/*
 * Describes a node that sizes to the minimum intrinsic size and fills its bounds. create builds an
 * IntrinsicSizeNode set up that way, and update writes the same two values onto an existing node.
 */
package app.core;

final class MinSizeElement extends NodeSpec<b13> {
    @Override
    public final boolean equals(Object obj) {
        MinSizeElement minSizeElement;
        if (this == obj) {
            return true;
        }
        if (obj instanceof MinSizeElement) {
            minSizeElement = (MinSizeElement) obj;
        } else {
            minSizeElement = null;
        }
        if (minSizeElement == null) {
            return false;
        }
        return true;
    }

    @Override
    public final b13 create() {
        IntrinsicSizeNode intrinsicSizeNode = new IntrinsicSizeNode((byte) 0);
        intrinsicSizeNode.intrinsicMode = IntrinsicMode.Min;
        intrinsicSizeNode.fillBounds = true;
        return intrinsicSizeNode;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true) + (IntrinsicMode.Min.hashCode() * 31);
    }

    @Override
    public final void update(b13 node) {
        IntrinsicSizeNode intrinsicSizeNode = (IntrinsicSizeNode) node;
        intrinsicSizeNode.intrinsicMode = IntrinsicMode.Min;
        intrinsicSizeNode.fillBounds = true;
    }

    public MinSizeElement() {}
}
