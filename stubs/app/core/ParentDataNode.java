package app.core;

// Stand-in for Compose's ParentDataModifierNode: the data a node hands its parent layout
// (modifyParentData, under the name the Box child node gives it).
public interface ParentDataNode {
    Object onResult(Object density);
}
