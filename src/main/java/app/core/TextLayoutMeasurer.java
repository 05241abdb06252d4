/*
 * Measures the width of one piece of styled text for a given paint and text direction, computing
 * lazily and caching each result. getWidth first tries boring-layout metrics from getMetrics,
 * falls back to the desired width of the text from getStrippedText, and pads by half a pixel when
 * letter spacing is in play. The cached values are never cleared, so text and paint are expected
 * not to change.
 */
package app.core;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

/**
 * A helper class to measure text width.
 */
public final class TextLayoutMeasurer {

    /**
     * Valid only once metricsComputed is true; null then means the text is not boring and must be
     * measured another way.
     */
    public BoringLayout.Metrics metrics;
    public boolean metricsComputed;
    public float cachedMinWidth;
    /**
     * NaN marks a width not yet computed, since 0 is a real result for empty text.
     */
    public float cachedWidth;
    public CharSequence strippedText;
    public final CharSequence text;
    public final TextPaint paint;
    public final int textDirection;

    public TextLayoutMeasurer(CharSequence charSequence, TextPaint textPaint, int textDirection) {
        this.text = charSequence;
        this.paint = textPaint;
        this.textDirection = textDirection;
        this.cachedWidth = Float.NaN;
        this.cachedMinWidth = Float.NaN;
    }

    public final BoringLayout.Metrics getMetrics() {
        if (!this.metricsComputed) {
            TextDirectionHeuristic heuristic = TextDirections.heuristicFor(this.textDirection);
            int i = Build.VERSION.SDK_INT;
            CharSequence charSequence = this.text;
            TextPaint textPaint = this.paint;
            // Below API 33, right-to-left text skips the check and gets null metrics, and
            // otherwise BoringLayout.isBoring returns null for text that is not boring; on 33 and
            // above the heuristic is passed to ShaderEffects.boringMetrics.
            this.metrics = i >= 33 ? ShaderEffects.boringMetrics(charSequence, textPaint, heuristic) : !heuristic.isRtl(charSequence, 0, charSequence.length()) ? BoringLayout.isBoring(charSequence, textPaint, null) : null;
            // Set even when metrics is null, so a non-boring result is not recomputed.
            this.metricsComputed = true;
        }
        return this.metrics;
    }

    public final CharSequence getStrippedText() {
        CharSequence charSequence = this.strippedText;
        if (charSequence == null) {
            CharSequence charSequence2 = this.text;
            if (charSequence2 instanceof Spanned) {
                Spanned spanned = (Spanned) charSequence2;
                if (Futures.hasSpan(spanned, CharacterStyle.class)) {
                    CharacterStyle[] characterStyles = spanned.getSpans(0, charSequence2.length(), CharacterStyle.class);
                    if (characterStyles != null && characterStyles.length != 0) {
                        SpannableString spannableString = null;
                        // Only spans that change glyph metrics are kept; other character styles
                        // are removed from a copy made at most once, so the caller's text is
                        // untouched and spans that only change appearance do not affect the width.
                        for (CharacterStyle characterStyle : characterStyles) {
                            if (!(characterStyle instanceof MetricAffectingSpan)) {
                                if (spannableString == null) {
                                    spannableString = new SpannableString(charSequence2);
                                }
                                spannableString.removeSpan(characterStyle);
                            }
                        }
                        if (spannableString != null) {
                            charSequence2 = spannableString;
                        }
                    }
                }
            }
            // Cached even when it is the original text, so the span scan runs only once.
            this.strippedText = charSequence2;
            return charSequence2;
        }
        charSequence.getClass();
        return charSequence;
    }

    public final float getWidth() {
        float width;
        if (!Float.isNaN(this.cachedWidth)) {
            return this.cachedWidth;
        }
        BoringLayout.Metrics metrics = getMetrics();
        if (metrics != null) {
            width = metrics.width;
        } else {
            // -1 stands for no boring metrics and forces the measured fallback below.
            width = -1;
        }
        TextPaint textPaint = this.paint;
        if (width < 0.0f) {
            // Rounded up to a whole pixel, so 41.2 becomes 42.
            width = (float) Math.ceil(Layout.getDesiredWidth(getStrippedText(), 0, getStrippedText().length(), textPaint));
        }
        // A zero width stays zero, so empty text gets no padding.
        if (width != 0.0f) {
            CharSequence charSequence = this.text;
            // Letter-spacing spans, or a non-zero paint letter spacing, add 0.5, so 42 becomes
            // 42.5; the span branch caches and returns early so the padding is not added twice.
            if ((charSequence instanceof Spanned) && (Futures.hasSpan((Spanned) charSequence, LetterSpacingPxSpan.class) || Futures.hasSpan((Spanned) charSequence, LetterSpacingEmSpan.class))) {
                width += 0.5f;
                this.cachedWidth = width;
                return width;
            }
            if (textPaint.getLetterSpacing() != 0.0f) {
                width += 0.5f;
            }
        }
        this.cachedWidth = width;
        return width;
    }
}
