package app.core;

// Stand-in for the placement block of Compose's Box measure policy when the box has one child, under the name
// BoxMeasurePolicy makes it by: the measured child placed in the box at the policy's alignment.
public final class SingleChildPlacement implements kotlin.jvm.functions.Function1 {
    private final PlacementScope placeable;
    private final Measurable measurable;
    private final MeasureScope scope;
    private final int boxWidth;
    private final int boxHeight;
    private final BoxMeasurePolicy policy;

    public SingleChildPlacement(PlacementScope placeable, Measurable measurable, MeasureScope scope, int boxWidth, int boxHeight,
            BoxMeasurePolicy policy) {
        this.placeable = placeable;
        this.measurable = measurable;
        this.scope = scope;
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
        this.policy = policy;
    }

    @Override
    public Object invoke(Object placementScope) {
        BoxKt.placeInBox((Placeable) placementScope, placeable, measurable, scope.getLayoutDirection(), boxWidth, boxHeight, policy.alignment);
        return kotlin.Unit.INSTANCE;
    }
}
