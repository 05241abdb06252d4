package app.core;

// Stand-in for Compose's DrawModifierNode (ForwardingDrawScope and the draw node files call it Navigator, the name
// the navigation files give their nav controller): a node that draws itself through the node's draw scope.
public interface DrawingNode {
    void draw(ForwardingDrawScope scope);

    /** The node's size changed. */
    default void onMeasureResultChanged() {
    }

    default void onDensityChange() {
    }

    default void onLayoutDirectionChange() {
    }
}
