package app.core;

// Stand-in for Compose's GlobalPositionAwareModifierNode: a node told its layout coordinates once it is placed.
public interface PositionAwareNode {
    void setCenterState(LayoutTable coordinates);
}
