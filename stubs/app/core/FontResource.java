package app.core;

// Stand-in for androidx.compose.ui.text.font.ResourceFont: a bundled font (res/font id) with its weight,
// style (0 normal, 1 italic) and variation settings.
public final class FontResource {
    public final int resId;
    public final FontWeight weight;
    public final int style;
    public final VariationSettings variationSettings;

    public FontResource(int resId, FontWeight weight, int style, VariationSettings variationSettings) {
        this.resId = resId;
        this.weight = weight;
        this.style = style;
        this.variationSettings = variationSettings;
    }
}
