package app.core;

// Stand-in for the placement block of Compose's row layout: puts each measured child at its position along the
// row (mirrored right to left), aligned across the row by the row's vertical alignment.
public final class RowPlacement implements ComposeFunction {
    public final PlacementScope[] children;
    public final RowPolicy policy;
    public final int crossSize;
    public final MeasureScope scope;
    public final int[] positions;

    public RowPlacement(PlacementScope[] children, RowPolicy policy, int crossSize, MeasureScope scope, int[] positions) {
        this.children = children;
        this.policy = policy;
        this.crossSize = crossSize;
        this.scope = scope;
        this.positions = positions;
    }

    @Override
    public Object invoke(Object placementScope) {
        float bias = ((Alignments.Bias) policy.verticalAlignment).vertical;
        int width = 0;
        for (int i = 0; i < children.length; i++) {
            if (children[i] != null) {
                width = Math.max(width, positions[i] + children[i].width);
            }
        }
        boolean rtl = scope.getLayoutDirection() == DrawState.Rtl;
        for (int i = 0; i < children.length; i++) {
            PlacementScope child = children[i];
            if (child == null) {
                continue;
            }
            int y = Math.round((crossSize - child.height) / 2.0f * (1 + bias));
            int x = rtl ? width - positions[i] - child.width : positions[i];
            Placeable.placeWithOffset((Placeable) placementScope, child, x, y);
        }
        return kotlin.Unit.INSTANCE;
    }
}
