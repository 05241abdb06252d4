package app.core;

import java.util.List;

// Stand-in for the measure policy of Compose's Box: children are stacked, each measured within the box's
// maximum size (and its minimum too when propagateMinConstraints), the box takes the largest child's size
// within its constraints, and each child is placed by the box's alignment (mirrored right to left).
public final class BoxMeasurePolicy implements LayoutPolicy, BoxPolicy {
    public final Alignments.Bias alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(Transform alignment, boolean propagateMinConstraints) {
        this.alignment = (Alignments.Bias) alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BoxMeasurePolicy && ((BoxMeasurePolicy) other).alignment.equals(alignment)
                && ((BoxMeasurePolicy) other).propagateMinConstraints == propagateMinConstraints;
    }

    @Override
    public int hashCode() {
        return alignment.hashCode() * 31 + Boolean.hashCode(propagateMinConstraints);
    }

    @Override
    public LayoutHost measure(MeasureScope scope, List measurables, long constraints) {
        int minWidth = Constraints.minWidth(constraints);
        int maxWidth = Constraints.maxWidth(constraints);
        int minHeight = Constraints.minHeight(constraints);
        int maxHeight = Constraints.maxHeight(constraints);
        long childConstraints = propagateMinConstraints ? constraints : Constraints.of(0, maxWidth, 0, maxHeight);
        PlacementScope[] children = new PlacementScope[measurables.size()];
        int width = minWidth;
        int height = minHeight;
        for (int i = 0; i < children.length; i++) {
            children[i] = ((Measurable) measurables.get(i)).measure(childConstraints);
            width = Math.max(width, Math.min(children[i].width, maxWidth));
            height = Math.max(height, Math.min(children[i].height, maxHeight));
        }
        final int boxWidth = width;
        final int boxHeight = height;
        float horizontal = scope.getLayoutDirection() == DrawState.Rtl ? -alignment.horizontal : alignment.horizontal;
        de2 place = placementScope -> {
            for (PlacementScope child : children) {
                int x = Math.round((boxWidth - child.width) / 2.0f * (1 + horizontal));
                int y = Math.round((boxHeight - child.height) / 2.0f * (1 + alignment.vertical));
                Placeable.placeWithOffset((Placeable) placementScope, child, x, y);
            }
            return kotlin.Unit.INSTANCE;
        };
        return scope.layout(boxWidth, boxHeight, MapConstants.EMPTY, place);
    }
}
