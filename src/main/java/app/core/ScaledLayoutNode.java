package app.core;

/**
 * Layout node that measures its single child with the incoming constraints and reports the child's
 * exact size. Placement is handed to a PlaceAction that gets this node.
 */
public final class ScaledLayoutNode extends ModifierNode implements LayoutModifierNode {
    public float scale;
    public Object target;

    @Override
    public final LayoutHost measure(MeasureScope scope, Measurable measurable, long constraints) {
        PlacementScope considerResults = measurable.measure(constraints);
        int width = considerResults.width;
        int height = considerResults.height;
        PlaceAction placement = new PlaceAction(considerResults, this, (byte) 3);
        // scale does not change the reported size; width and height are the child's own.
        return scope.layout(width, height, MapConstants.EMPTY, placement);
    }
}
