package app.core;

// Stand-in for Compose's rowMeasurePolicy(horizontalArrangement, verticalAlignment) under the name some files call.
public final class Rows {
    private Rows() {
    }

    public static RowPolicy rowMeasurePolicy(Object horizontal, VerticalAlign vertical, Object composer, int changed) {
        return RowPolicies.rowPolicy((Arrangement) horizontal, vertical, composer, changed);
    }
}
