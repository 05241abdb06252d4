/*
 * An immutable value holding text, spans, a line limit and paragraph style settings. equals and
 * hashCode cover all fourteen fields, and a static method passes a style copy straight through to
 * TextStyle3.copyWith.
 */
package app.core;

import java.util.List;

public final class TextStyleSpec extends StyleBase {

    public final String text;

    public final List spans;

    public final int maxLines;

    public final BrushType brush;

    public final float brushAlpha;

    public final BrushType shadowBrush;

    public final float lineHeight;

    public final float spaceBefore;

    public final int textAlign;

    public final int textDecoration;

    public final float fontSizeScale;

    public final float spaceAfter;

    public final float paragraphSpacing;

    public final float firstLineIndent;

    /**
     * text must not be null, because equals and hashCode call methods on it; brush and shadowBrush
     * may be null and are handled in both methods.
     */
    public TextStyleSpec(String text, List spans, int maxLines, BrushType brush, float brushAlpha, BrushType shadowBrush, float lineHeight, float spaceBefore, int textAlign, int textDecoration, float fontSizeScale, float spaceAfter, float paragraphSpacing, float firstLineIndent) {
        this.text = text;
        this.spans = spans;
        this.maxLines = maxLines;
        this.brush = brush;
        this.brushAlpha = brushAlpha;
        this.shadowBrush = shadowBrush;
        this.lineHeight = lineHeight;
        this.spaceBefore = spaceBefore;
        this.textAlign = textAlign;
        this.textDecoration = textDecoration;
        this.fontSizeScale = fontSizeScale;
        this.spaceAfter = spaceAfter;
        this.paragraphSpacing = paragraphSpacing;
        this.firstLineIndent = firstLineIndent;
    }

    @Override
    public final boolean equals(Object other) {
        // A reference to itself is equal at once; otherwise the classes must match exactly. Float
        // fields are compared with !=, so a NaN field makes a spec unequal to any other spec, even
        // one with the same values.
        if (this != other) {
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            TextStyleSpec that = (TextStyleSpec) other;
            // Each field is checked in turn and the first mismatch returns false; brush,
            // shadowBrush and spans are compared through the null-safe helper.
            if (!this.text.equals(that.text) || !Equality.equalsNullSafe(this.brush, that.brush) || this.brushAlpha != that.brushAlpha || !Equality.equalsNullSafe(this.shadowBrush, that.shadowBrush) || this.lineHeight != that.lineHeight || this.spaceBefore != that.spaceBefore || this.textAlign != that.textAlign || this.textDecoration != that.textDecoration || this.fontSizeScale != that.fontSizeScale || this.spaceAfter != that.spaceAfter || this.paragraphSpacing != that.paragraphSpacing || this.firstLineIndent != that.firstLineIndent || this.maxLines != that.maxLines || !Equality.equalsNullSafe(this.spans, that.spans)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The running hash starts as text's hash times 31, and each later field is folded in with
        // 31 as the multiplier, in constructor order except that maxLines comes last.
        int textHash = this.text.hashCode() * 31;
        int spansHash = CapacityCalculator.hashObject(this.spans, textHash, 31);
        BrushType brush = this.brush;
        // A null brush contributes 0, and so does a null shadowBrush below.
        int brushHash = (spansHash + (brush != null ? brush.hashCode() : 0)) * 31;
        int brushAlphaHash = CanvasState.hashFloat(this.brushAlpha, brushHash, 31);
        BrushType shadowBrush = this.shadowBrush;
        int shadowHash = (brushAlphaHash + (shadowBrush != null ? shadowBrush.hashCode() : 0)) * 31;
        int lineHeightHash = CanvasState.hashFloat(this.lineHeight, shadowHash, 31);
        int spaceBeforeHash = CanvasState.hashFloat(this.spaceBefore, lineHeightHash, 31);
        int textAlignHash = MessageFormat2.mixHashInt(this.textAlign, spaceBeforeHash, 31);
        int decorationHash = MessageFormat2.mixHashInt(this.textDecoration, textAlignHash, 31);
        int fontScaleHash = CanvasState.hashFloat(this.fontSizeScale, decorationHash, 31);
        int spaceAfterHash = CanvasState.hashFloat(this.spaceAfter, fontScaleHash, 31);
        int paragraphHash = CanvasState.hashFloat(this.paragraphSpacing, spaceAfterHash, 31);
        int indentHash = CanvasState.hashFloat(this.firstLineIndent, paragraphHash, 31);
        // maxLines is added last, with no multiply after it.
        return Integer.hashCode(this.maxLines) + indentHash;
    }

    /** TextStyle.copy as BootScreen calls it (TextStyle3.copyWith's arguments). */
    public static TextStyle3 copyWith(TextStyle3 style, long color, long fontSize, FontWeight fontWeight, FontSlant fontStyle,
                                      FontFamily2 fontFamily, String fontFeatureSettings, long letterSpacing, Object unused,
                                      int textAlign, long lineHeight, int unused2, int defaults) {
        // Forwards every argument unchanged and in the same order.
        return TextStyle3.copyWith(style, color, fontSize, fontWeight, fontStyle, fontFamily, fontFeatureSettings, letterSpacing,
                unused, textAlign, lineHeight, unused2, defaults);
    }
}
