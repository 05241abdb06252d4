package app.core;

// Stand-in for Compose's columnMeasurePolicy(verticalArrangement, horizontalAlignment) under the name some files call.
public final class Columns {
    private Columns() {
    }

    public static ColumnPolicy columnMeasurePolicy(Object vertical, Alignment2 horizontal, Object composer, int changed) {
        return ColumnHelper.columnMeasurePolicy((Arrangement) vertical, horizontal, composer, changed);
    }

    /** columnMeasurePolicy under another name; a spacedBy group (SpacedArrangement) is the runtime's arrangement with its gap. */
    public static ColumnPolicy measurePolicy(Object vertical, Alignment2 horizontal, Object composer, int changed) {
        Arrangement arrangement = vertical instanceof SpacedArrangement ? ((SpacedArrangement) vertical).toArrangement() : (Arrangement) vertical;
        return ColumnHelper.columnMeasurePolicy(arrangement, horizontal, composer, changed);
    }
}
