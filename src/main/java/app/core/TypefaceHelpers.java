package app.core;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;

/** Typeface helpers under the raw name the system font resolver calls: f is the typeface's primary font. */
public final class TypefaceHelpers {
    private TypefaceHelpers() {
    }

    /**
     * A typeface does not name its fonts, so a single space is shaped with it and the font of that
     * glyph is taken as the primary one; null when the space has no glyph.
     */
    public static Font f(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTextSize(10.0f);
        paint.setTypeface(typeface);
        PositionedGlyphs glyphs = TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
        return glyphs.glyphCount() == 0 ? null : glyphs.getFont(0);
    }
}
