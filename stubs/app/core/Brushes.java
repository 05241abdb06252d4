package app.core;

import java.util.List;

// Stand-in for Compose's Brush.horizontalGradient(colors, startX, endX) under the name the player files call;
// mask bits 2 and 4 default the ends (0 and infinity). Kept with the element, not drawn.
public final class Brushes {
    private Brushes() {
    }

    public static LinearGradientBrush gradient(List colors, float startX, float endX, int mask) {
        float from = (mask & 2) != 0 ? 0.0F : startX;
        float to = (mask & 4) != 0 ? Float.POSITIVE_INFINITY : endX;
        return new LinearGradientBrush(colors, null, EffectHelper.pack(from, 0.0F), EffectHelper.pack(to, 0.0F));
    }

    /** Brush.verticalGradient(vararg colorStops, startY) down to the bottom edge; stops are (Float, ColorValue) pairs. */
    public static LinearGradientBrush verticalGradient(AccountTarget[] colorStops, float startY, int mask) {
        return BrushFactory.linearGradient(colorStops, startY, 0.0F, mask | 4);
    }
}
