/*
 * Layout node that can fix the child's width and height to observed values times scale. Any
 * dimension that is not set falls back to the incoming constraints.
 */
package app.core;

public final class SizedLayoutModifier extends ModifierNode implements LayoutModifierNode {
    public ObservedState minConstraint;
    public ObservedState maxConstraint;
    public float scale;

    @Override
    public final LayoutHost measure(MeasureScope scope, Measurable measurable, long constraints) {
        int widthPx;
        ObservedState widthState = this.minConstraint;
        int heightPx = Integer.MAX_VALUE;
        // A missing state or a value of Integer.MAX_VALUE leaves the width unset. A scaled value
        // that rounds to Integer.MAX_VALUE is treated the same way.
        if (widthState == null || ((Number) widthState.getValue()).intValue() == Integer.MAX_VALUE) {
            widthPx = Integer.MAX_VALUE;
        } else {
            widthPx = Math.round(((Number) widthState.getValue()).floatValue() * this.scale);
        }
        ObservedState heightState = this.maxConstraint;
        if (heightState != null && ((Number) heightState.getValue()).intValue() != Integer.MAX_VALUE) {
            heightPx = Math.round(((Number) heightState.getValue()).floatValue() * this.scale);
        }
        int minWidth = widthPx;
        // A set size becomes both min and max, pinning the child exactly. Example: a width value
        // of 100 with scale 2.5 gives 250, so the child is measured between 250 and 250 wide.
        if (widthPx == Integer.MAX_VALUE) {
            minWidth = Constraints.minWidth(constraints);
        }
        int maxWidth = widthPx;
        if (widthPx == Integer.MAX_VALUE) {
            maxWidth = Constraints.maxWidth(constraints);
        }
        int minHeight = heightPx;
        if (heightPx == Integer.MAX_VALUE) {
            minHeight = Constraints.minHeight(constraints);
        }
        int maxHeight = heightPx;
        if (heightPx == Integer.MAX_VALUE) {
            maxHeight = Constraints.maxHeight(constraints);
        }
        PlacementScope placed = measurable.measure(Constraints.of(minWidth, maxWidth, minHeight, maxHeight));
        return scope.layout(placed.width, placed.height, MapConstants.EMPTY, new PlacementBlock(placed, (byte) 8));
    }
}
