package app.core;

import android.graphics.Typeface;

// Stand-in for Compose's FontFamily.Resolver under the name the text measurer keeps: gives the Android typeface a
// text style is drawn with (the platform default family, bold from weight 600, italic for the italic slant).
public final class NetworkClient {
    public Typeface resolve(TextStyle3 style) {
        boolean bold = style.fontWeight != null && style.fontWeight.weight >= 600;
        boolean italic = style.fontStyle != null && style.fontStyle.value == 1;
        int typefaceStyle = bold ? (italic ? Typeface.BOLD_ITALIC : Typeface.BOLD) : (italic ? Typeface.ITALIC : Typeface.NORMAL);
        return Typeface.create(Typeface.DEFAULT, typefaceStyle);
    }
}
