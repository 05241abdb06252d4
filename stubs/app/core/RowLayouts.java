package app.core;

// Stand-in for Compose's rowMeasurePolicy(horizontalArrangement, verticalAlignment) under the name some section lambdas call.
public final class RowLayouts {
    private RowLayouts() {
    }

    public static RowPolicy rowPolicy(Arrangement horizontal, VerticalAlign vertical, Object composer, int changed) {
        return RowPolicies.rowPolicy(horizontal, vertical, composer, changed);
    }
}
