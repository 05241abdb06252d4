/*
 * Character span that applies a clamped alpha and a shader to the text paint on each draw update.
 * The shader comes from a derived state built over this span, and a mutable size state is kept
 * beside it.
 */
package app.core;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
    public final float alpha;
    public final GradientSpec gradient;
    public final LazyState shader;
    public final FlowState size;

    public GradientTextSpan(GradientSpec gradient, float f) {
        this.gradient = gradient;
        this.alpha = f;
        // The size starts from a fixed packed value held in a mutable state, so it can be replaced
        // later without rebuilding the span.
        this.size = StateFactory.mutableStateOf(new PackedSize(9205357640488583168L));
        this.shader = DerivedStateFactory.derivedStateOf(new ShaderFactory(this, (byte) 4));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        TextPaintUtils.setTextAlphaClamped(textPaint, this.alpha);
        // The shader is read from the derived state on every paint update rather than stored in
        // the span.
        textPaint.setShader((Shader) this.shader.getValue());
    }
}
