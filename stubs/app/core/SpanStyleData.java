package app.core;

// Stand-in for Compose's SpanStyle as a paragraph's typeface span reads it (UiBlock kind 19): its font family, weight, style and synthesis.
public final class SpanStyleData {
    public final FontFamilyRef fontFamily;
    public final FontWeightRef fontWeight;
    public final FontStyleRef fontStyle;
    public final FontFilter fontFilter;

    public SpanStyleData(FontFamilyRef fontFamily, FontWeightRef fontWeight, FontStyleRef fontStyle, FontFilter fontFilter) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontFilter = fontFilter;
    }
}
