package app.core;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Letter spacing given in pixels, turned into the paint's em-based spacing at its text size. */
public final class LetterSpacingPxSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public LetterSpacingPxSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        float size = paint.getTextSize();
        if (size != 0.0f) {
            paint.setLetterSpacing(letterSpacing / size);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        updateMeasureState(paint);
    }
}
