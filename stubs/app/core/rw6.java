/*
 * Both overloads end in TextStyle3.copy; an rw6 that is not a TextStyle3 makes the cast throw.
 */
package app.core;

// Stand-in for Compose's TextStyle under the obfuscated name some files declare it with (the tree's TextStyle is one) and
// its copy (a).
public abstract class rw6 {
    public static TextStyle3 a(rw6 style, long color, long fontSize, FontWeight fontWeight, FontSlant fontStyle,
                               FontFamily2 fontFamily, String fontFeatureSettings, long letterSpacing, Object unused,
                               int textAlign, long lineHeight, int unused2, int defaults) {
        return a((TextStyle3) style, color, fontSize, fontWeight, fontStyle, fontFamily, fontFeatureSettings, letterSpacing,
                unused, textAlign, lineHeight, unused2, defaults);
    }

    public static TextStyle3 a(TextStyle3 style, long color, long fontSize, FontWeight fontWeight, FontSlant fontStyle,
                               FontFamily2 fontFamily, String fontFeatureSettings, long letterSpacing, Object unused,
                               int textAlign, long lineHeight, int unused2, int defaults) {
        return TextStyle3.copy(style, color, fontSize, fontWeight, fontStyle, fontFamily, fontFeatureSettings, letterSpacing,
                unused, textAlign, lineHeight, unused2, defaults);
    }
}
