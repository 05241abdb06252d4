package app.core;

// Stand-in for Compose's columnMeasurePolicy(verticalArrangement, horizontalAlignment): the column policy,
// remembered per call site while the arrangement and alignment stay the same.
public final class ColumnHelper {
    private ColumnHelper() {
    }

    public static ColumnMeasurePolicy columnMeasurePolicy(Arrangement vertical, Alignment2 horizontal, Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        boolean invalid = c.changed(vertical) | c.changed(horizontal);
        Object remembered = c.rememberedValue();
        if (invalid || remembered == ComposerConstants.EMPTY) {
            remembered = new ColumnMeasurePolicy(vertical, horizontal);
            c.updateRememberedValue(remembered);
        }
        return (ColumnMeasurePolicy) remembered;
    }

    /** columnMeasurePolicy under the name the column files call (TrackOptionsSheet, SettingsUi, ReelCounterUi, LyricsRenderer, ...). */
    public static ColumnMeasurePolicy columnPolicy(Arrangement vertical, Alignment2 horizontal, Object composer, int changed) {
        return columnMeasurePolicy(vertical, horizontal, composer, changed);
    }

    /** columnMeasurePolicy under the name some files call. */
    public static ColumnMeasurePolicy column(Arrangement vertical, Alignment2 horizontal, Object composer, int changed) {
        return columnMeasurePolicy(vertical, horizontal, composer, changed);
    }

    /** columnMeasurePolicy under another name some files call. */
    public static ColumnMeasurePolicy columnLayout(Arrangement vertical, Alignment2 horizontal, Object composer, int changed) {
        return columnMeasurePolicy(vertical, horizontal, composer, changed);
    }

    /** columnMeasurePolicy under the name the playlist page calls. */
    public static ColumnMeasurePolicy measurePolicy(Arrangement arrangement, Alignment2 alignment, Object composer, int changed) {
        return columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
