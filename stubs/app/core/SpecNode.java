package app.core;

// Stand-in for the Compose modifier node NodeSpec2's element makes and updates: it holds the element's type, block and
// alignment mode. The UI runtime attaches no such node.
public final class SpecNode extends ModifierNode {
    public NodeTypeSpec type;
    public TaggedCallback style;
    public AlignmentMode alignment;
}
