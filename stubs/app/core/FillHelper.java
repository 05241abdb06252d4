package app.core;

// Stand-in for Compose's Modifier.height(IntrinsicSize.Min) under the name the chart's rows call (FillHelper.fillMaxWidth):
// the row takes its tallest child's minimum height, so a divider that fills the height spans the row. The element
// is MinSizeElement.
public final class FillHelper {
    private FillHelper() {
    }

    public static Modifier2 fillMaxWidth(Modifier2 base) {
        return Modifier2.orEmpty(base).then(new MinSizeElement());
    }
}
