package app.core;

import java.util.List;

// Stand-in for androidx.compose.ui.layout.MeasurePolicy, with the steps a row or column policy adds (the
// names are the files'): child constraints, a child's main and cross size, arranging and placing.
public interface MeasurePolicy {
    /** Compose's ErrorMeasurePolicy: a layout node's policy before one is set; measuring by it fails. */
    MeasurePolicy UNDEFINED = (scope, measurables, constraints) -> {
        throw new IllegalStateException("Undefined measure and it is required");
    };

    LayoutHost measure(MeasureScope scope, List measurables, long constraints);

    /** The constraints a child gets: main axis between mainMin and mainMax, cross axis up to crossMax. */
    default long mainAxisSize(int mainMin, int mainMax, int crossMax, boolean prioritizeMain) {
        throw new UnsupportedOperationException("not a row or column policy");
    }

    /** A measured child's size along the main axis. */
    default int crossAxisSize(PlacementScope child) {
        throw new UnsupportedOperationException("not a row or column policy");
    }

    /** A measured child's size across the main axis. */
    default int crossAxisLength(PlacementScope child) {
        throw new UnsupportedOperationException("not a row or column policy");
    }

    /** Main-axis positions of children of the given sizes in a layout of mainSize. */
    default void arrange(int mainSize, int[] sizes, int[] positions, MeasureScope scope) {
        throw new UnsupportedOperationException("not a row or column policy");
    }

    default LayoutHost place(PlacementScope[] children, MeasureScope scope, int[] mainPositions, int mainSize, int crossSize,
                             int[] crossOffsets, int line, int start, int end) {
        throw new UnsupportedOperationException("not a row or column policy");
    }
}
