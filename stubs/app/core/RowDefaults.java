package app.core;

// Stand-in for Compose's rowMeasurePolicy(horizontalArrangement, verticalAlignment) under the name the player
// files call; RowPolicies remembers the policy.
public final class RowDefaults {
    private RowDefaults() {
    }

    public static RowMeasurePolicy rowMeasurePolicy(ScrollHandler horizontal, Alignment3 vertical, Object composer, int changed) {
        Arrangement arrangement = horizontal instanceof SpacedArrangement ? ((SpacedArrangement) horizontal).toArrangement()
                : (Arrangement) horizontal;
        return RowPolicies.rowPolicy(arrangement, (VerticalAlign) vertical, composer, changed);
    }
}
