/*
 * A text span setting the paint's letter spacing, in ems as TextPaint takes it, for measuring and
 * drawing alike.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Letter spacing given in ems. */
public final class LetterSpacingEmSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public LetterSpacingEmSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Set here too, so measured widths match the drawn spacing.
        paint.setLetterSpacing(letterSpacing);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setLetterSpacing(letterSpacing);
    }
}
