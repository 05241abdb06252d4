/*
 * Draws a row of count pill-shaped bars, where the selected bar gets a progress fill. Each bar's
 * width comes from Floats.interpolate of maxWidth and barHeight with a fraction that is 1 at the
 * animated index. Bars before selectedIndex use the full color and the rest a 0.26-alpha tint, and
 * x advances by width plus gap.
 */
package app.core;

import kotlin.Unit;

public final class WaveDrawer implements ComposeFunction {
    public final int count;
    public final int selectedIndex;
    public final Animatable2 progress;
    public final FloatState animation;

    public WaveDrawer(int count, int selectedIndex, Animatable2 progress, FloatState animation) {
        this.count = count;
        this.selectedIndex = selectedIndex;
        this.progress = progress;
        this.animation = animation;
    }

    @Override
    public final Object invoke(Object obj) {
        long color;
        long drawColor;
        DrawScope drawScope = (DrawScope) obj;
        Animatable2 animatable2 = this.progress;
        drawScope.getClass();
        // Sizes are converted to pixels; the corner radius is half the bar height, giving rounded
        // ends.
        float barHeight = drawScope.toPx(5.0f);
        float maxWidth = drawScope.toPx(24.0f);
        float gap = drawScope.toPx(6.0f);
        float radius = barHeight / 2.0f;
        // Two floats packed into one long: first value in the high 32 bits, second in the low 32 bits
        long cornerRadius = (((long) Float.floatToRawIntBits(radius)) << 32) | (Float.floatToRawIntBits(radius) & 4294967295L);
        float x = 0.0f;
        for (int i = 0; i < this.count; i++) {
            // fraction is 1 at the animated index and falls to 0 one index away; e.g. a value of
            // 1.25 gives 0.75 for bar 1 and 0.25 for bar 2.
            float fraction = EffectRunner.coerceIn(1.0f - Math.abs(((Number) this.animation.getValue()).floatValue() - i), 0.0f, 1.0f);
            long heightBits = Float.floatToRawIntBits(barHeight) & 4294967295L;
            float width = Floats.interpolate(maxWidth, barHeight, fraction, barHeight);
            long widthBits = Float.floatToRawIntBits(width);
            int selected = this.selectedIndex;
            if (i < selected) {
                color = Color2.DEFAULT;
                drawColor = color;
            } else {
                color = Color2.DEFAULT;
                drawColor = ColorValue.withAlpha(0.26f, color);
            }
            DrawScope.drawRoundRect(drawScope, drawColor, (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L), (widthBits << 32) | heightBits, cornerRadius, null, 240);
            if (i == selected) {
                // The fill grows from barHeight to the full bar width as progress goes from 0 to
                // 1; values at or below 0.002 draw nothing.
                float progressFraction = EffectRunner.coerceIn(((Number) animatable2.currentValue()).floatValue(), 0.0f, 1.0f);
                if (progressFraction > 0.002f) {
                    DrawScope.drawRoundRect(drawScope, color, (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L), (((long) Float.floatToRawIntBits((progressFraction * (width - barHeight)) + barHeight)) << 32) | (Float.floatToRawIntBits(barHeight) & 4294967295L), cornerRadius, null, 240);
                }
            }
            x = width + gap + x;
        }
        return Unit.INSTANCE;
    }
}
