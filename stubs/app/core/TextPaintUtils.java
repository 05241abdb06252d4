package app.core;

import android.text.TextPaint;

// Stand-in for Compose's TextPaint.setAlpha(alpha) extension (text spans): a NaN alpha leaves the paint's own.
public final class TextPaintUtils {
    private TextPaintUtils() {
    }

    public static void setTextAlphaClamped(TextPaint paint, float alpha) {
        if (!Float.isNaN(alpha)) {
            paint.setAlpha(Math.round(MathUtils.clamp(alpha, 0f, 1f) * 255));
        }
    }
}
