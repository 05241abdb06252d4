package app.core;

public final class ScaledLayoutNode extends NodeBase implements MeasuringNode {
    public float scale;
    public Object target;

    @Override
    public final LayoutHost measure(MeasureContext scope, MeasurableChild measurable, long constraints) {
        PlacedChild considerResults = measurable.measure(constraints);
        int width = considerResults.width;
        int height = considerResults.height;
        PlaceAction placement = new PlaceAction(considerResults, this, (byte) 3);
        return scope.layout(width, height, MapConstants.EMPTY, placement);
    }
}
