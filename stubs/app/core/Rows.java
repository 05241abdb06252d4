package app.core;

// Stand-in for Compose's rowMeasurePolicy(horizontalArrangement, verticalAlignment) under the name some files call.
public final class Rows {
    private Rows() {
    }

    public static RowPolicy rowMeasurePolicy(Object horizontal, VerticalAlign vertical, Object composer, int changed) {
        return measurePolicy(horizontal, vertical, composer, changed);
    }

    /** rowMeasurePolicy under another name; a spacedBy group (SpacedArrangement) is the runtime's arrangement with its gap. */
    public static RowPolicy measurePolicy(Object horizontal, VerticalAlign vertical, Object composer, int changed) {
        Arrangement arrangement = horizontal instanceof SpacedArrangement ? ((SpacedArrangement) horizontal).toArrangement() : (Arrangement) horizontal;
        return RowPolicies.rowPolicy(arrangement, vertical, composer, changed);
    }
}
