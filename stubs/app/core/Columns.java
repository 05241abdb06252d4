package app.core;

// Stand-in for Compose's columnMeasurePolicy(verticalArrangement, horizontalAlignment) under the name some files call.
public final class Columns {
    private Columns() {
    }

    public static ColumnPolicy columnMeasurePolicy(Object vertical, Alignment2 horizontal, Object composer, int changed) {
        return ColumnHelper.columnMeasurePolicy((Arrangement) vertical, horizontal, composer, changed);
    }
}
