/*
 * Describes a SpecNode by type, style and alignment. create builds a new node from these three
 * values, and update overwrites the same three fields on an existing node, so one spec can both
 * make and refresh a node. equals and hashCode cover the same three values.
 */
package app.core;

final class NodeSpec2 extends NodeSpec<SpecNode> {
    public final NodeTypeSpec type;
    public final TaggedCallback style;
    public final AlignmentMode alignment;

    public NodeSpec2(NodeTypeSpec type, TaggedCallback style, AlignmentMode alignment) {
        this.type = type;
        this.style = style;
        this.alignment = alignment;
    }

    @Override
    public final boolean equals(Object other) {
        // type and style are compared null-safely through LayoutHelper, and alignment by
        // reference.
        if (this != other) {
            if (other instanceof NodeSpec2) {
                NodeSpec2 spec2 = (NodeSpec2) other;

                NodeTypeSpec thisType = this.type;
                NodeTypeSpec thatType = spec2.type;

                if (LayoutHelper.equalsNullSafe(thisType, thatType)
                        && LayoutHelper.equalsNullSafe(this.style, spec2.style)) {
                    return this.alignment == spec2.alignment;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final SpecNode create() {
        NodeTypeSpec nodeType = this.type;
        TaggedCallback nodeStyle = this.style;
        AlignmentMode nodeAlignment = this.alignment;

        SpecNode outputNode = new SpecNode();
        outputNode.type = nodeType;
        outputNode.style = nodeStyle;
        outputNode.alignment = nodeAlignment;

        return outputNode;
    }

    @Override
    public final void update(SpecNode target) {
        NodeTypeSpec newType = this.type;
        TaggedCallback newStyle = this.style;
        AlignmentMode newAlignment = this.alignment;

        SpecNode node = (SpecNode) target;

        node.type = newType;
        node.style = newStyle;
        node.alignment = newAlignment;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on type, style and alignment directly, so all three must be non-null here
        // even though equals accepts nulls. A fixed false term is mixed in between style and
        // alignment.
        int hash = this.type.hashCode() * 31;
        hash = hash + this.style.hashCode();
        hash = Formatter.hashBoolean(hash * 31, 31, false);
        return hash + this.alignment.hashCode();
    }
}
