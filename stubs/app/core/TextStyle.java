package app.core;

// Stand-in for androidx.compose.ui.text.TextStyle under its own name; TextStyle3 is the one kind, and copy is
// TextStyle3.copy.
public abstract class TextStyle extends rw6 {
    public static TextStyle3 copy(TextStyle style, long color, long fontSize, FontWeight fontWeight, FontSlant fontStyle,
                                  FontFamily2 fontFamily, String fontFeatureSettings, long letterSpacing, Object unused,
                                  int textAlign, long lineHeight, int unused2, int defaults) {
        return TextStyle3.copy((TextStyle3) style, color, fontSize, fontWeight, fontStyle, fontFamily, fontFeatureSettings,
                letterSpacing, unused, textAlign, lineHeight, unused2, defaults);
    }
}
