package app.core;

import android.text.TextPaint;

import java.util.List;

// Stand-in for Compose's MultiParagraphIntrinsics: the paint a text is measured with (size, typeface from its
// style) and the text's preferred width, the widest of its lines when nothing wraps. Fonts here are the
// platform's, so they never go stale.
public final class ParagraphIntrinsics {
    private static final float DEFAULT_FONT_SIZE_SP = 14.0f;

    public final TextAnnotation text;
    public final PixelConverter density;
    public final NetworkClient fontFamilyResolver;
    public final TextStyle3 style;
    public final List placeholders;
    public final boolean softWrap;
    public final TextPaint paint;

    public ParagraphIntrinsics(TextAnnotation text, PixelConverter density, NetworkClient fontFamilyResolver, TextStyle3 style,
                               List placeholders, boolean softWrap) {
        this.text = text;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.style = style;
        this.placeholders = placeholders;
        this.softWrap = softWrap;
        this.paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        this.paint.setTextSize(toPx(style.fontSize, spToPx(DEFAULT_FONT_SIZE_SP)));
        this.paint.setTypeface(fontFamilyResolver.resolve(style));
    }

    private float spToPx(float sp) {
        return sp * this.density.fontScale() * this.density.density();
    }

    /** A text unit in pixels: sp by font scale and density, em relative to the default size; unspecified gives fallback. */
    private float toPx(long unit, float fallback) {
        long type = unit & 0xff00000000L;
        if (type == TextUnits.TYPE_SP) {
            return spToPx(TextUnits.valueOf(unit));
        }
        if (type == TextUnits.TYPE_EM) {
            return TextUnits.valueOf(unit) * spToPx(DEFAULT_FONT_SIZE_SP);
        }
        return fallback;
    }

    public float measure(String line) {
        return this.paint.measureText(line);
    }

    /** The height of one line: the style's line height, or the font's spacing. */
    public float lineHeight() {
        float fontSpacing = this.paint.getFontSpacing();
        long lineHeight = this.style.lineHeight;
        if ((lineHeight & 0xff00000000L) == TextUnits.TYPE_EM) {
            return TextUnits.valueOf(lineHeight) * this.paint.getTextSize();
        }
        return toPx(lineHeight, fontSpacing);
    }

    public float preferredWidth() {
        float widest = 0.0f;
        for (String line : this.text.text.split("\n", -1)) {
            widest = Math.max(widest, measure(line));
        }
        return widest;
    }

    public boolean isStale() {
        return false;
    }
}
