package app.core;

// Stand-in for Compose's rowMeasurePolicy(horizontalArrangement, verticalAlignment): the row policy, remembered
// per call site while the arrangement and alignment stay the same.
public final class RowPolicies {
    private RowPolicies() {
    }

    public static RowPolicy rowPolicy(Arrangement horizontal, VerticalAlign vertical, Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        boolean invalid = c.changed(horizontal) | c.changed(vertical);
        Object remembered = c.rememberedValue();
        if (invalid || remembered == EmptyValues.EMPTY) {
            remembered = new RowPolicy(horizontal, vertical);
            c.updateRememberedValue(remembered);
        }
        return (RowPolicy) remembered;
    }

    /** rowMeasurePolicy (Rows'). */
    public static RowPolicy measurePolicy(Object horizontal, VerticalAlign vertical, Object composer, int changed) {
        return Rows.measurePolicy(horizontal, vertical, composer, changed);
    }
}
