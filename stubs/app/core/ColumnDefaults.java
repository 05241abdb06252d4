package app.core;

// Stand-in for Compose's columnMeasurePolicy(verticalArrangement, horizontalAlignment) under the name the
// player files call; ColumnHelper remembers the policy.
public final class ColumnDefaults {
    private ColumnDefaults() {
    }

    public static ColumnMeasurePolicy columnMeasurePolicy(VerticalArrangement vertical, Alignment2 horizontal, Object composer, int changed) {
        Arrangement arrangement = vertical instanceof SpacedArrangement ? ((SpacedArrangement) vertical).toArrangement()
                : (Arrangement) vertical;
        return ColumnHelper.columnMeasurePolicy(arrangement, horizontal, composer, changed);
    }
}
