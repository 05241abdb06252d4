package app.core;

// Stand-in for Compose's Brush.Companion under its raw name: D is verticalGradient(vararg colorStops, startY, endY,
// tileMode) with its defaults mask (BrushFactory makes the brush).
public final class lt8 {
    private lt8() {
    }

    public static LinearGradientBrush D(ez4[] colorStops, float startY, int mask) {
        return BrushFactory.linearGradient(colorStops, startY, mask);
    }
}
