package app.core;

// Stand-in for Compose's columnMeasurePolicy under the name some list rows call (ColumnHelper's).
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static ColumnMeasurePolicy columnPolicy(Arrangement vertical, Alignment2 horizontal, Object composer, int changed) {
        return ColumnHelper.columnPolicy(vertical, horizontal, composer, changed);
    }

    /** columnMeasurePolicy (Columns'). */
    public static ColumnPolicy measurePolicy(Object vertical, Alignment2 horizontal, Object composer, int changed) {
        return Columns.measurePolicy(vertical, horizontal, composer, changed);
    }

    /** Column's measure policy under the name Header calls. */
    public static ColumnMeasurePolicy columnMeasurePolicy(Arrangement vertical, Alignment2 horizontal, Object composer, int changed) {
        return ColumnHelper.columnMeasurePolicy(vertical, horizontal, composer, changed);
    }
}
