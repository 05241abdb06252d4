package app.core;

final class MinSizeElement extends NodeSpec {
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
    public final BaseNode create() {
        IntrinsicSizeNode intrinsicSizeNode = new IntrinsicSizeNode((byte) 0);
        intrinsicSizeNode.sizeMode = SizeMode.Min;
        intrinsicSizeNode.enforceIncoming = true;
        return intrinsicSizeNode;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true) + (SizeMode.Min.hashCode() * 31);
    }

    @Override
    public final void update(BaseNode node) {
        IntrinsicSizeNode intrinsicSizeNode = (IntrinsicSizeNode) node;
        intrinsicSizeNode.sizeMode = SizeMode.Min;
        intrinsicSizeNode.enforceIncoming = true;
    }

    public MinSizeElement() {}
}
