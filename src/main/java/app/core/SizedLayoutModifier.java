package app.core;

public final class SizedLayoutModifier extends BaseNode implements MeasuringNode {
    public ObservableValue minConstraint;
    public ObservableValue maxConstraint;
    public float scale;

    @Override
    public final LayoutResult measure(MeasuringScope scope, MeasurableChild measurable, long constraints) {
        int widthPx;
        ObservableValue widthState = this.minConstraint;
        int heightPx = Integer.MAX_VALUE;
        if (widthState == null || ((Number) widthState.getValue()).intValue() == Integer.MAX_VALUE) {
            widthPx = Integer.MAX_VALUE;
        } else {
            widthPx = Math.round(((Number) widthState.getValue()).floatValue() * this.scale);
        }
        ObservableValue heightState = this.maxConstraint;
        if (heightState != null && ((Number) heightState.getValue()).intValue() != Integer.MAX_VALUE) {
            heightPx = Math.round(((Number) heightState.getValue()).floatValue() * this.scale);
        }
        int minWidth = widthPx;
        if (widthPx == Integer.MAX_VALUE) {
            minWidth = ConstraintBits.getMinWidth(constraints);
        }
        int maxWidth = widthPx;
        if (widthPx == Integer.MAX_VALUE) {
            maxWidth = ConstraintBits.getMaxWidth(constraints);
        }
        int minHeight = heightPx;
        if (heightPx == Integer.MAX_VALUE) {
            minHeight = ConstraintBits.getMinHeight(constraints);
        }
        int maxHeight = heightPx;
        if (heightPx == Integer.MAX_VALUE) {
            maxHeight = ConstraintBits.getMaxHeight(constraints);
        }
        MeasuredChild placed = measurable.measure(ConstraintFactory.create(minWidth, maxWidth, minHeight, maxHeight));
        return scope.layout(placed.width, placed.height, MapConstants.EMPTY, new PlacementBlock(placed, (byte) 8));
    }
}
