package app.core;

import java.util.ArrayList;
import java.util.List;

// Stand-in for androidx.compose.ui.graphics.Brush.Companion: verticalGradient(vararg colorStops, startY, endY,
// tileMode) as the linear gradient from (0, startY) to (0, endY), and radialGradient. Mask bit 2 defaults startY to 0, bit 4 endY to
// the bottom edge (infinity), bit 8 the tile mode (clamp, the only one the brush keeps).
public final class BrushFactory {
    private BrushFactory() {
    }

    /** colorStops are (Float stop, ColorValue colour) pairs. */
    public static LinearGradientBrush linearGradient(AccountTarget[] colorStops, float startY, float endY, int mask) {
        float fromY = (mask & 2) != 0 ? 0.0F : startY;
        float toY = (mask & 4) != 0 ? Float.POSITIVE_INFINITY : endY;
        List<ColorValue> colors = new ArrayList<>();
        ArrayList<Float> stops = new ArrayList<>();
        for (AccountTarget stop : colorStops) {
            stops.add((Float) stop.first);
            colors.add((ColorValue) stop.second);
        }
        return new LinearGradientBrush(colors, stops, EffectHelper.pack(0.0F, fromY), EffectHelper.pack(0.0F, toY));
    }

    /** Brush.radialGradient(vararg colorStops, center, radius); colorStops are (Float stop, ColorValue colour) pairs. */
    public static RadialGradientBrush radialGradient(AccountTarget[] colorStops, long center, float radius) {
        List<ColorValue> colors = new ArrayList<>();
        List<Float> stops = new ArrayList<>();
        for (AccountTarget stop : colorStops) {
            stops.add((Float) stop.first);
            colors.add((ColorValue) stop.second);
        }
        return new RadialGradientBrush(colors, stops, center, radius);
    }

    /** Brush.horizontalGradient(vararg colorStops, startX, endX); colorStops are (Float stop, ColorValue colour) pairs. */
    public static LinearGradientBrush horizontalGradient(AccountTarget[] colorStops, float startX, float endX, int mask) {
        float fromX = (mask & 2) != 0 ? 0.0F : startX;
        float toX = (mask & 4) != 0 ? Float.POSITIVE_INFINITY : endX;
        List<ColorValue> colors = new ArrayList<>();
        ArrayList<Float> stops = new ArrayList<>();
        for (AccountTarget stop : colorStops) {
            stops.add((Float) stop.first);
            colors.add((ColorValue) stop.second);
        }
        return new LinearGradientBrush(colors, stops, EffectHelper.pack(fromX, 0.0F), EffectHelper.pack(toX, 0.0F));
    }

    /** Brush.horizontalGradient(colors, startX, endX): colours evenly spaced from startX to endX (mask bit 4 defaults endX to the right edge). */
    public static LinearGradientBrush horizontalGradient(List<ColorValue> colors, float startX, float endX, int mask) {
        float fromX = (mask & 2) != 0 ? 0.0F : startX;
        float toX = (mask & 4) != 0 ? Float.POSITIVE_INFINITY : endX;
        ArrayList<Float> stops = new ArrayList<>();
        for (int i = 0; i < colors.size(); i++) {
            stops.add(colors.size() == 1 ? 0.0F : i / (float) (colors.size() - 1));
        }
        return new LinearGradientBrush(colors, stops, EffectHelper.pack(fromX, 0.0F), EffectHelper.pack(toX, 0.0F));
    }

    /** Brush.verticalGradient(colors, startY, endY): colours evenly spaced from startY to endY (mask bit 4 defaults endY to the bottom edge). */
    public static LinearGradientBrush verticalGradient(List<ColorValue> colors, float startY, float endY, int mask) {
        float fromY = (mask & 2) != 0 ? 0.0F : startY;
        float toY = (mask & 4) != 0 ? Float.POSITIVE_INFINITY : endY;
        ArrayList<Float> stops = new ArrayList<>();
        for (int i = 0; i < colors.size(); i++) {
            stops.add(colors.size() == 1 ? 0.0F : i / (float) (colors.size() - 1));
        }
        return new LinearGradientBrush(colors, stops, EffectHelper.pack(0.0F, fromY), EffectHelper.pack(0.0F, toY));
    }

    /** verticalGradient(colorStops) with FreqGainPoint (Float stop, ColorValue colour) pairs; mask as linearGradient's. */
    public static LinearGradientBrush linear(FreqGainPoint[] colorStops, float startY, int mask) {
        AccountTarget[] stops = new AccountTarget[colorStops.length];
        for (int i = 0; i < stops.length; i++) {
            stops[i] = new AccountTarget(colorStops[i].first, colorStops[i].second);
        }
        return linearGradient(stops, startY, 0.0F, mask);
    }

    /** verticalGradient(colorStops) in the form the now-playing screen calls; mask 14 defaults startY, endY and the tile mode. */
    public static LinearGradientBrush linearGradient(AccountTarget[] colorStops, float startY, int mask) {
        return linearGradient(colorStops, startY, startY, mask);
    }

    /** Brush.linearGradient(colorStops, start, end) over packed offsets; colorStops are (Float stop, ColorValue colour) pairs. */
    public static LinearGradientBrush linearGradient(AccountTarget[] colorStops, long start, long end) {
        List<ColorValue> colors = new ArrayList<>();
        ArrayList<Float> stops = new ArrayList<>();
        for (AccountTarget stop : colorStops) {
            stops.add((Float) stop.first);
            colors.add((ColorValue) stop.second);
        }
        return new LinearGradientBrush(colors, stops, start, end);
    }
}
