package app.core;

// Stand-in for the placement block of Compose's column layout: puts each measured child at its main-axis
// position, aligned across the column by the column's horizontal alignment (mirrored right to left).
public final class ColumnPlacement implements ComposeFunction {
    public final PlacementScope[] children;
    public final ColumnMeasurePolicy policy;
    public final int crossSize;
    public final MeasureScope scope;
    public final int[] positions;

    public ColumnPlacement(PlacementScope[] children, ColumnMeasurePolicy policy, int crossSize, MeasureScope scope, int[] positions) {
        this.children = children;
        this.policy = policy;
        this.crossSize = crossSize;
        this.scope = scope;
        this.positions = positions;
    }

    @Override
    public Object invoke(Object placementScope) {
        float bias = ((Alignments.Bias) policy.horizontalAlignment).horizontal;
        if (scope.getLayoutDirection() == DrawState.Rtl) {
            bias = -bias;
        }
        for (int i = 0; i < children.length; i++) {
            PlacementScope child = children[i];
            if (child == null) {
                continue;
            }
            int x = Math.round((crossSize - child.width) / 2.0f * (1 + bias));
            Placeable.placeWithOffset((Placeable) placementScope, child, x, positions[i]);
        }
        return kotlin.Unit.INSTANCE;
    }
}
