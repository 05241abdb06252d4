package app.core;

import java.util.List;

// Stand-in for the measure policy of Compose's Row: children side by side along the width (weighted children
// share what the others leave), arranged by the horizontal arrangement and aligned across by the vertical one.
public final class RowPolicy implements LayoutPolicy, RowMeasurePolicy, mt5, RememberHelper2 {
    public final Arrangement horizontalArrangement;
    public final VerticalAlign verticalAlignment;

    public RowPolicy(Arrangement horizontal, VerticalAlign vertical) {
        horizontalArrangement = horizontal;
        verticalAlignment = vertical;
    }

    @Override
    public LayoutHost measure(MeasureScope scope, List measurables, long constraints) {
        // The column algorithm with the axes swapped: its main axis is the width here.
        return EffectHelper.layoutColumn(this, Constraints.minHeight(constraints), Constraints.maxHeight(constraints),
                Constraints.minWidth(constraints), Constraints.maxWidth(constraints),
                scope.dpToRoundedPx(horizontalArrangement.spacing()),
                scope, measurables, new PlacementScope[measurables.size()], 0, measurables.size(), null, 0);
    }

    @Override
    public long mainAxisSize(int mainMin, int mainMax, int crossMax, boolean prioritizeMain) {
        return Constraints.of(mainMin, mainMax, 0, crossMax);
    }

    @Override
    public int crossAxisSize(PlacementScope child) {
        return child.width;
    }

    @Override
    public int crossAxisLength(PlacementScope child) {
        return child.height;
    }

    @Override
    public void arrange(int mainSize, int[] sizes, int[] positions, MeasureScope scope) {
        horizontalArrangement.arrange(scope, mainSize, sizes, positions);
    }

    @Override
    public LayoutHost place(PlacementScope[] children, MeasureScope scope, int[] mainPositions, int mainSize, int crossSize,
                            int[] crossOffsets, int line, int start, int end) {
        return scope.layout(mainSize, crossSize, MapConstants.EMPTY, new RowPlacement(children, this, crossSize, scope, mainPositions));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RowPolicy && ((RowPolicy) other).horizontalArrangement.equals(horizontalArrangement)
                && ((RowPolicy) other).verticalAlignment.equals(verticalAlignment);
    }

    @Override
    public int hashCode() {
        return horizontalArrangement.hashCode() * 31 + verticalAlignment.hashCode();
    }
}
