package app.core;

// Stand-in for androidx.compose.ui.text.TextStyle as the app builds it: colour, size, weight, slant, family,
// font features, letter spacing, text alignment, line height and line-height style. Sizes are TextUnits.
// The defaults mask of the constructor and copy marks the arguments the caller left out (bit i = argument i).
public final class TextStyle3 extends TextStyle implements ForegroundStyle {
    public static final TextStyle3 DEFAULT = new TextStyle3(ColorValue.unspecified, 0L, null, null, null, null, 0L, 0, 0L, null, 0);

    public final long color;
    public final long fontSize;
    /** fontSize under the name the playlist page reads (SpanStyle.fontSize). */
    public final long size;
    public final FontWeight fontWeight;
    public final FontSlant fontStyle;
    public final FontFamily2 fontFamily;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final int textAlign;
    public final long lineHeight;
    public final FontStyleSpec lineHeightStyle;

    public TextStyle3(long color, long fontSize, FontWeight fontWeight, FontSlant fontStyle, FontFamily2 fontFamily,
                      String fontFeatureSettings, long letterSpacing, int textAlign, long lineHeight,
                      FontStyleSpec lineHeightStyle, int defaults) {
        this.color = (defaults & 1) != 0 ? ColorValue.unspecified : color;
        this.fontSize = fontSize;
        this.size = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.lineHeightStyle = lineHeightStyle;
    }

    /** TextStyle.copy: each argument whose bit is set in defaults (or that is null / 0 unit) keeps style's value. */
    public static TextStyle3 copy(TextStyle3 style, long color, long fontSize, FontWeight fontWeight, FontSlant fontStyle,
                                  FontFamily2 fontFamily, String fontFeatureSettings, long letterSpacing, Object unused,
                                  int textAlign, long lineHeight, int unused2, int defaults) {
        return new TextStyle3(
                (defaults & 1) != 0 || color == 0L ? style.color : color,
                (defaults & 2) != 0 || fontSize == 0L ? style.fontSize : fontSize,
                fontWeight == null ? style.fontWeight : fontWeight,
                fontStyle == null ? style.fontStyle : fontStyle,
                fontFamily == null ? style.fontFamily : fontFamily,
                fontFeatureSettings == null ? style.fontFeatureSettings : fontFeatureSettings,
                letterSpacing == 0L ? style.letterSpacing : letterSpacing,
                textAlign == 0 ? style.textAlign : textAlign,
                lineHeight == 0L ? style.lineHeight : lineHeight,
                style.lineHeightStyle, 0);
    }

    /** TextStyle.merge(color = color): style in color, or style as it is when color is unspecified. */
    public static TextStyle3 withColor(TextStyle3 style, long color) {
        return color == ColorValue.unspecified ? style : copy(style, color, 0L, null, null, null, null, 0L, null, 0, 0L, 0, 0);
    }

    /** TextStyle.copy under the name LyricsVerseLayout calls. */
    public static TextStyle3 copyStyle(TextStyle3 style, long color, long fontSize, FontWeight fontWeight, FontSlant fontStyle,
                                       FontFamily2 fontFamily, String fontFeatureSettings, long letterSpacing, Object unused,
                                       int textAlign, long lineHeight, int unused2, int defaults) {
        return copy(style, color, fontSize, fontWeight, fontStyle, fontFamily, fontFeatureSettings, letterSpacing, unused,
                textAlign, lineHeight, unused2, defaults);
    }

    /** The style's span and paragraph parts (TextStyle.spanStyle / paragraphStyle): this stand-in keeps both in one object. */
    public final TextStyle3 span = this;
    public final TextStyle3 paragraph = this;
    public final TextStyle3 paragraphStyle = this;
    public final TextStyle3 spanStyle = this;

    /** The span parts the app never sets on its styles (shadow, text decoration, draw style, foreground brush and the
     *  brush's alpha): none here, so text paints in the style's colour. */
    public final Object shadow = null;
    public final Object textDecoration = null;
    public final Object drawStyle = null;
    public final BrushType brush = null;
    public final float brushAlpha = Float.NaN;

    /** The span's foreground (SpanStyle.textForegroundStyle): this style's brush or colour, or Unspecified with neither. */
    public ForegroundStyle foreground() {
        return brush == null && color == ColorValue.UNSPECIFIED ? UnspecifiedForeground.INSTANCE : this;
    }

    @Override
    public BrushType getBrush() {
        return brush;
    }

    @Override
    public float getAlpha() {
        return brushAlpha;
    }

    @Override
    public long getColor() {
        return color;
    }

    /** copy under the name a small label calls (SwitchedFunction kind 3). */
    public static TextStyle3 create(TextStyle3 style, long color, long fontSize, FontWeight fontWeight, FontSlant fontStyle,
                                    FontFamily2 fontFamily, String fontFeatureSettings, long letterSpacing, Object unused,
                                    int textAlign, long lineHeight, int unused2, int defaults) {
        return copy(style, color, fontSize, fontWeight, fontStyle, fontFamily, fontFeatureSettings, letterSpacing, unused,
                textAlign, lineHeight, unused2, defaults);
    }

    /** TextStyle.copy under the name the player files call (the same arguments as copy). */
    public static TextStyle3 merge(TextStyle3 style, long color, long fontSize, FontWeight fontWeight, FontSlant fontStyle,
                                   FontFamily2 fontFamily, String fontFeatureSettings, long letterSpacing, Object unused,
                                   int textAlign, long lineHeight, int unused2, int defaults) {
        return copy(style, color, fontSize, fontWeight, fontStyle, fontFamily, fontFeatureSettings, letterSpacing, unused, textAlign,
                lineHeight, unused2, defaults);
    }

    /** copy under the name some files call. */
    public static TextStyle3 copyWith(TextStyle3 style, long color, long fontSize, FontWeight fontWeight, FontSlant fontStyle,
                                      FontFamily2 fontFamily, String fontFeatureSettings, long letterSpacing, Object unused,
                                      int textAlign, long lineHeight, int unused2, int defaults) {
        return copy(style, color, fontSize, fontWeight, fontStyle, fontFamily, fontFeatureSettings, letterSpacing, unused,
                textAlign, lineHeight, unused2, defaults);
    }

    /** Whether other draws the same where layout is not concerned (SpanStyle.hasSameNonLayoutAttributes): its colour. */
    public boolean matches(TextStyle3 other) {
        return color == other.color;
    }

    /** Whether other lays text out the same (TextStyle.hasSameLayoutAffectingAttributes): all but the colour. */
    public boolean sameAs(TextStyle3 other) {
        return this == other || (fontSize == other.fontSize && java.util.Objects.equals(fontWeight, other.fontWeight)
                && java.util.Objects.equals(fontStyle, other.fontStyle) && java.util.Objects.equals(fontFamily, other.fontFamily)
                && java.util.Objects.equals(fontFeatureSettings, other.fontFeatureSettings)
                && letterSpacing == other.letterSpacing && textAlign == other.textAlign && lineHeight == other.lineHeight
                && java.util.Objects.equals(lineHeightStyle, other.lineHeightStyle));
    }
}
