/*
 * Forwards every argument unchanged to TextStyle3.merge and returns its result.
 */
package app.core;

// Stand-in for TextStyle.copy (TextStyle3.merge) under the name the now-playing screen calls.
public final class StyleMerger {
    private StyleMerger() {
    }

    public static TextStyle3 merge(TextStyle3 style, long color, long fontSize, FontWeight fontWeight, FontSlant fontStyle,
                                   FontFamily2 fontFamily, String fontFeatureSettings, long letterSpacing, Object unused,
                                   int textAlign, long lineHeight, int unused2, int defaults) {
        return TextStyle3.merge(style, color, fontSize, fontWeight, fontStyle, fontFamily, fontFeatureSettings, letterSpacing,
                unused, textAlign, lineHeight, unused2, defaults);
    }
}
