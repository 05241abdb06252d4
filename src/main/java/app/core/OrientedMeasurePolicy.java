/*
 * Measures one child under constraints derived from the incoming ones and the orientation, then
 * reports a size clamped back into the incoming constraints.
 */
package app.core;

public final class OrientedMeasurePolicy extends ModifierNode implements LayoutModifierNode {
    public Orientation orientation;
    public boolean fillMax;
    public Function22 lastLayout;

    public final LayoutHost measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        Orientation vertical = Orientation.Vertical;
        int mainAxisDefault = (this.orientation == vertical)
                ? Constraints.minWidth(constraints)
                : 0;

        Orientation horizontal = Orientation.Horizontal;
        int crossAxisDefault = (this.orientation == horizontal)
                ? Constraints.minHeight(constraints)
                : 0;

        // Only the vertical case keeps the incoming minimum width, and only the horizontal case
        // keeps the minimum height. With fillMax, the axis the orientation doesn't pin gets
        // Integer.MAX_VALUE. Example: Horizontal with fillMax, width 0..300 and height 50..200
        // gives the child width 0..MAX_VALUE and height 50..200.
        long childConstraints = ConstraintsFactory.create(
                mainAxisDefault,
                (this.orientation == vertical || !this.fillMax) ? Constraints.maxWidth(constraints) : Integer.MAX_VALUE,
                crossAxisDefault,
                (this.orientation == horizontal || !this.fillMax) ? Constraints.maxHeight(constraints) : Integer.MAX_VALUE
        );

        PlacementScope size = measurable.measure(childConstraints);

        // A child wider than allowed, say 500 under a 300 maximum, is reported as 300.
        int clampedWidth = MathUtils.clamp(size.width, Constraints.minWidth(constraints), Constraints.maxWidth(constraints));
        int clampedHeight = MathUtils.clamp(size.height, Constraints.minHeight(constraints), Constraints.maxHeight(constraints));

        PlacementBlock block = new PlacementBlock(this, clampedWidth, size, clampedHeight, measureScope);
        return measureScope.layout(clampedWidth, clampedHeight, MapConstants.EMPTY, block);
    }
}
