package app.core;

// Stand-in for Compose's BoxChildDataNode, a box child's parent data under the name BoxMeasurePolicy reads it by:
// whether the child takes the box's size once the other children are measured (Modifier.matchParentSize).
public final class BoxChildData {
    public boolean matchParentSize;
}
