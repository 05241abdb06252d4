package app.core;

// Stand-in for Compose's IntrinsicSizeModifier (the base of the intrinsic size nodes) under its raw name: the node
// measures its child with the constraints its intrinsic size gives (s1), held within the incoming constraints
// when it enforces them (t1); S0 and q are its minimum and maximum intrinsic heights, the child's unless a node
// says otherwise.
public abstract class b13 extends ModifierNode implements LayoutModifierNode {
    public final byte kind;

    public b13(byte kind) {
        this.kind = kind;
    }

    public abstract long s1(Measurable measurable, long constraints);

    public abstract boolean t1();

    public int S0(MeasureScope scope, Measurable measurable, int width) {
        return measurable.minHeight(width);
    }

    public int q(MeasureScope scope, Measurable measurable, int width) {
        return measurable.maxHeight(width);
    }

    @Override
    public int minIntrinsicHeight(MeasureScope scope, Measurable measurable, int width) {
        return S0(scope, measurable, width);
    }

    @Override
    public int maxIntrinsicHeight(MeasureScope scope, Measurable measurable, int width) {
        return q(scope, measurable, width);
    }

    @Override
    public LayoutHost measure(MeasureScope scope, Measurable measurable, long constraints) {
        long contentConstraints = s1(measurable, constraints);
        if (t1()) {
            contentConstraints = ConstraintsUtils.constrain(constraints, contentConstraints);
        }
        PlacementScope placed = measurable.measure(contentConstraints);
        de2 place = placementScope -> {
            Placeable.placeWithOffset((Placeable) placementScope, placed, 0, 0);
            return kotlin.Unit.INSTANCE;
        };
        return scope.layout(placed.width, placed.height, MapConstants.EMPTY, place);
    }
}
